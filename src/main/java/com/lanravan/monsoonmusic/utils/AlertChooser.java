/*
 * Builds and shows a bottom sheet of text rows in a plain dialog. Builder creates the chooser and
 * a vertical white layout up front. setTitle puts a grey row at the top and addItem appends rows
 * in call order. show then appends the negative row last, puts the layout into the dialog, shows
 * it, and pins the window to the bottom at full width. Rows pass the chooser to their listener,
 * and the dialog stays open unless the listener dismisses it.
 */
package com.lanravan.monsoonmusic.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom action sheet: an optional title, one row per item and a negative item at the end.
 * Each row calls its listener with the chooser, which the listener dismisses.
 */
public class AlertChooser {
    private Dialog dialog;

    private AlertChooser(Context context) {
        dialog = new Dialog(context);
        // Android requires this before setContentView, which show calls later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnItemClickListener {
        void OnItemClick(AlertChooser chooser);
    }

    public static class Builder {
        private Context context;
        private AlertChooser chooser;
        private LinearLayout layout;
        private String negativeText;
        private OnItemClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
            chooser = new AlertChooser(context);
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
        }

        public Builder setTitle(String title) {
            TextView textView = row(title, null);
            textView.setTextColor(Color.GRAY);
            // Index 0 keeps the title first even when setTitle is called after addItem.
            layout.addView(textView, 0);
            return this;
        }

        public Builder addItem(String text, OnItemClickListener listener) {
            layout.addView(row(text, listener));
            return this;
        }

        public Builder setNegativeItem(String text, OnItemClickListener listener) {
            // Only stored here, so that show can add this row after all the items, whatever order
            // the calls came in.
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public AlertChooser show() {
            if (negativeText != null) {
                layout.addView(row(negativeText, negativeListener));
            }
            chooser.dialog.setContentView(layout);
            chooser.dialog.show();
            // MATCH_PARENT width and WRAP_CONTENT height let the sheet span the screen and grow
            // with its rows.
            Window window = chooser.dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return chooser;
        }

        private TextView row(String text, final OnItemClickListener listener) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER);
            // 14 dp above and below; at density 3 that is 14 × 3 + 0.5, cut to 42 px.
            int padding = DpToPxUtils.dp2px(context, 14);
            textView.setPadding(0, padding, 0, padding);
            // A null listener leaves the row without a click handler, and the title always passes
            // null.
            if (listener != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(chooser);
                    }
                });
            }
            return textView;
        }
    }
}
