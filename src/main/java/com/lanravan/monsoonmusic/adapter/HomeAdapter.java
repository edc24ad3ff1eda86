/*
 * Renders ProjectInfo items as course rows from item_home. Each row has a thumbnail, tag, name,
 * price, sales count, and a line joining lesson count and teacher. Items whose type is "2" also
 * show a struck-through market price. getViewHolder inflates a row and stores the tag's default
 * colors. onBindViewHolder_ rewrites every field, including the tag's color and visibility and
 * whether the old price shows, because reused holders keep the previous item's settings.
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

public class HomeAdapter extends MyBaseAdapter<ProjectInfo, HomeAdapter.ViewHolder> {
    public HomeAdapter(Activity context, List list) {
        super(context, list);
    }


    @Override
    protected ViewHolder getViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        ProjectInfo projectInfo = data.get(position);
        holder.title.setText(projectInfo.getCourseName());
        holder.sort.setText(projectInfo.getTabs());
        // The price is concatenated as returned, e.g. 99 shows as "￥99", with no number
        // formatting.
        holder.money.setText("￥"+projectInfo.getCoursePrice());
        holder.firstImage.setImageURI(projectInfo.getCourseThumb());
        holder.num.setText(projectInfo.getCourseSales()+"人");
        holder.content.setText(projectInfo.getCourseNumber()+"课时 | "+projectInfo.getTeacherName());

        // TextUtils.equals handles null on either side, so a null type falls to the else branch
        // and hides oldMoney.
        if (TextUtils.equals("2",projectInfo.getIsType())){
            holder.oldMoney.setVisibility(View.VISIBLE);
            // setFlags replaces all of the paint's flags with these two rather than adding to
            // them.
            holder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            holder.oldMoney.setText("￥"+projectInfo.getCourseMarketPrice());
        }else {
            holder.oldMoney.setVisibility(View.GONE);
        }

        // Without a tag color the layout's default color is restored. The value is hex without '#', and
        // parseColor throws on a bad one.
        if (!TextUtils.isEmpty(projectInfo.getTabsColor())){
            holder.sort.setTextColor(Color.parseColor("#"+projectInfo.getTabsColor()));
        }else {
            holder.sort.setTextColor(holder.defaultSortColors);
        }

        // No tag hides the tag view with GONE so it takes no space. Otherwise it is set back to
        // VISIBLE for reused rows.
        if (TextUtils.isEmpty(projectInfo.getTabs())){
            holder.sort.setVisibility(View.GONE);
        }else {
            holder.sort.setVisibility(View.VISIBLE);
        }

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
         * Assigned once in the constructor from the tag's colors as inflated. It is used to
         * restore them when an item has no tag color.
         */
        ColorStateList defaultSortColors;


        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            defaultSortColors = sort.getTextColors();
        }


    }
}
