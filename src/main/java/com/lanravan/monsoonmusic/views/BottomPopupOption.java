/*
 * Builds a vertical column of centred text rows in code each time showPopupWindow runs, and shows
 * it full-width at the bottom of the activity's window. Each row's click handler reads the
 * listener field at tap time, so a listener set after showing still receives taps. dismiss closes
 * the last popup shown.
 */
package com.lanravan.monsoonmusic.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravan.monsoonmusic.utils.DpToPxUtils;

/**
 * Share sheet at the bottom of the screen. Its rows are 微信好友, 朋友圈, QQ, 微博 and 取消; a tap
 * passes the row's position (0 to 4) to the listener, which decides whether to dismiss.
 */
public class BottomPopupOption {
    /**
     * Array order defines the positions passed to the listener, so reordering entries changes what
     * each position means.
     */
    private static final String[] ITEMS = {"微信好友", "朋友圈", "QQ", "微博", "取消"};

    private Activity activity;
    private PopupWindow popupWindow;
    private onPopupWindowItemClickListener itemClickListener;

    public BottomPopupOption(Activity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(onPopupWindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each call creates a new popup and overwrites popupWindow, so dismiss reaches only the latest
     * one.
     */
    public void showPopupWindow() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = DpToPxUtils.dp2px(activity, 14);
        for (int i = 0; i < ITEMS.length; i++) {
            // Copied into a final local because the click handler captures it.
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(ITEMS[i]);
            item.setTextSize(16);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing, not even closing the popup.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            layout.addView(item);
        }
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and given a background, so a tap outside the sheet or the
        // back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Does nothing if showPopupWindow has never run.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }
}
