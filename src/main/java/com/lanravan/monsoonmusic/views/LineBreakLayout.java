/*
 * Builds one TextView per attribute label, lays them out in rows that wrap, and highlights a
 * single chosen one. setLables fills the lables list and the child views in the same order, so
 * child i shows lables.get(i) as long as children are added only there. A tap, or a label matching
 * the selected list, sets selectedIndex, and updateStyles repaints every child from it. onMeasure
 * and onLayout run the same row-wrapping walk over the measured children: the first finds the
 * height and the second places the children, so the two must stay in step.
 */
package com.lanravan.monsoonmusic.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.bean.ShopDetInfo;
import com.lanravan.monsoonmusic.utils.DpToPxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods attribute labels laid out left to right, wrapping to a new row when a row is full. One
 * label is selected at a time: the one given as selected, or else the first.
 */
public class LineBreakLayout extends ViewGroup {
    /**
     * Gap in px (10dp) between labels and between rows; it is also each label's horizontal
     * padding, half of it the vertical padding, and the corner radius of the border.
     */
    private final int spacing;
    /**
     * Labels in display order; index i matches child view i, which the click handlers and
     * updateStyles rely on.
     */
    private List<ShopDetInfo.AttrsBean> lables = new ArrayList<>();
    /**
     * Position in lables of the highlighted label; it starts at 0, so the first label is
     * highlighted when nothing in selected matches.
     */
    private int selectedIndex;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DpToPxUtils.dp2px(context, 10);
    }

    /**
     * Shows the labels. add is true to keep the labels already shown and append these.
     */
    public void setLables(List<ShopDetInfo.AttrsBean> lables, boolean add, List<ShopDetInfo.AttrsBean> selected) {
        // Replacing resets the highlight to the first label; appending keeps the current one
        // unless a new label matches selected.
        if (!add) {
            this.lables.clear();
            removeAllViews();
            selectedIndex = 0;
        }
        for (ShopDetInfo.AttrsBean lable : lables) {
            // Taken before the add, so it is the new label's position; it is final so the click
            // listener below keeps this label's own index.
            final int index = this.lables.size();
            this.lables.add(lable);
            if (selected != null) {
                // Compares attr_id by value; if several labels match, the last one added wins,
                // e.g. matches at positions 1 and 3 leave selectedIndex at 3.
                for (ShopDetInfo.AttrsBean s : selected) {
                    if (TextUtils.equals(s.getAttr_id(), lable.getAttr_id())) {
                        selectedIndex = index;
                    }
                }
            }
            TextView textView = new TextView(getContext());
            textView.setText(lable.getAttr_name());
            textView.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = index;
                    updateStyles();
                }
            });
            addView(textView);
        }
        // Styles are applied once after all views exist, because selectedIndex may still move
        // while the loop runs.
        updateStyles();
    }

    public List<ShopDetInfo.AttrsBean> getSelectedLables() {
        List<ShopDetInfo.AttrsBean> selected = new ArrayList<>();
        // Covers the empty case: with no labels selectedIndex is 0 but the list is empty, so an
        // empty list is returned; otherwise it holds exactly one label.
        if (selectedIndex < lables.size()) {
            selected.add(lables.get(selectedIndex));
        }
        return selected;
    }

    private void updateStyles() {
        int accent = getResources().getColor(R.color.app_color);
        for (int i = 0; i < getChildCount(); i++) {
            // Assumes every child is a TextView, as setLables creates them.
            TextView textView = (TextView) getChildAt(i);
            boolean isSelected = i == selectedIndex;
            // A new drawable per child on each call, so no two labels share a background; the
            // stroke is 2px, in the accent colour when selected and light grey otherwise.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(spacing);
            background.setStroke(2, isSelected ? accent : Color.LTGRAY);
            textView.setBackground(background);
            textView.setTextColor(isSelected ? accent : Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Wraps only when the row already holds a label (x > 0), so a label wider than the
            // whole row sits alone on its row instead of leaving an empty one. With width 300,
            // spacing 20 and labels 120 wide: the first goes at x 0, the second at 140 (140 + 120
            // = 260 fits), and the third would end at 400, so it starts the next row at y =
            // rowHeight + 20.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // x includes the trailing spacing, so the fit test above also leaves a gap before the
            // next label.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Width is the spec's size as given; height is the bottom of the last row, y + rowHeight,
        // with no spacing below it, limited by resolveSize to what the parent allows.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same test as in onMeasure but on the actual width r - l; the positions match the
            // measured height only while the two widths agree.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Children are placed from this view's own top-left corner, with no padding applied.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
