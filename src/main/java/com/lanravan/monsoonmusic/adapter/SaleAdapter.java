/*
 * Fills rows for courses on sale from ProjectInfo entries. getViewHolder inflates item_sale, and
 * the ViewHolder records the tag view's original text colors right after injection.
 * onBindViewHolder_ writes the thumbnail, tag, title, lesson count and teacher, price, market
 * price and sales, then colors the tag. It decides whether the market price shows from the course
 * type, and whether the tag shows from whether it has text. The oldMoneyGone flag, set through
 * setOldMoneyGone, is read on every bind.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfo;

import java.util.List;

/** 在售课程adapter **/
public class SaleAdapter extends MyBaseAdapter<ProjectInfo,SaleAdapter.ViewHolder>{

    /**
     * Read at bind time, so changing it affects only rows bound afterwards.
     */
    private boolean oldMoneyGone;

    public SaleAdapter(Activity context, List<ProjectInfo> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sale, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        ProjectInfo homeCourseInfo = data.get(position);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the market
        // price is drawn crossed out.
        holder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        holder.firstImage.setImageURI(homeCourseInfo.getCourseThumb());
        holder.sort.setText(homeCourseInfo.getTabs());
        holder.title.setText(homeCourseInfo.getCourseName());
        // For example, 8 lessons and teacher name T give "8课时 | T".
        holder.content.setText(homeCourseInfo.getCourseNumber()+"课时 | "+homeCourseInfo.getTeacherName());
        holder.money.setText("￥"+homeCourseInfo.getCoursePrice());
        holder.oldMoney.setText("￥"+homeCourseInfo.getCourseMarketPrice());
        holder.num.setText(homeCourseInfo.getCourseSales()+"人");

        holder.oldMoney.setVisibility(oldMoneyGone?View.INVISIBLE:View.VISIBLE);
        holder.sort.setVisibility(!oldMoneyGone?View.VISIBLE:View.INVISIBLE);
        // The tab color arrives as hex without '#', e.g. "FF6600" becomes "#FF6600", and
        // parseColor throws on text it cannot parse. An empty value restores the layout's default
        // tag color.
        if (!TextUtils.isEmpty(homeCourseInfo.getTabsColor())) {
            holder.sort.setTextColor(Color.parseColor("#"+homeCourseInfo.getTabsColor()));
        } else {
            holder.sort.setTextColor(holder.sortDefaultColors);
        }

        // Only type "2" shows the crossed-out market price. Any other value, null included,
        // removes it with GONE so it takes no space.
        if (TextUtils.equals("2",homeCourseInfo.getIsType())){
            holder.oldMoney.setVisibility(View.VISIBLE);
            holder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.oldMoney.setText("￥"+homeCourseInfo.getCourseMarketPrice());
        } else {
            holder.oldMoney.setVisibility(View.GONE);
        }

        // A null or empty tag hides the tag view entirely.
        if (TextUtils.isEmpty(homeCourseInfo.getTabs())){
            holder.sort.setVisibility(View.GONE);
        } else {
            holder.sort.setVisibility(View.VISIBLE);
        }
    }

    public void setOldMoneyGone(boolean oldMoneyGone) {
        this.oldMoneyGone = oldMoneyGone;
    }



    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.sort)
        TextView sort;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.oldMoney)
        TextView oldMoney;
        @InjectView(R.id.num)
        TextView num;
        /**
         * Text colors of sort as inflated, read after injection so that sort is set. Binding
         * restores them when a course has no tab color.
         */
        final ColorStateList sortDefaultColors;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            sortDefaultColors = sort.getTextColors();
        }
    }
}
