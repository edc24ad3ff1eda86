/*
 * Lists orders for courses. getViewHolder inflates item_order_project with the base class's
 * inflater. onBindViewHolder_ reads the ProjectOrderInfo at a position and the ProjectInfo it
 * carries, then writes course fields and order fields into one row. An OnItemClick can be stored
 * through setOnItemClick.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.ProjectOrderInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class ProjectOrderAdapter extends MyBaseAdapter<ProjectOrderInfo,ProjectOrderAdapter.ViewHolder>{

    private OnItemClick onItemClick;

    public ProjectOrderAdapter(Activity context, List<ProjectOrderInfo> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // The two-argument inflate with a null root returns the row unattached to any parent.
        return new ViewHolder(mInflater.inflate(R.layout.item_order_project, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // A null or empty list leaves the holder untouched.
        if (data==null||data.size()==0) return;
        ProjectOrderInfo order = data.get(position);
        // Thumbnail, title, sales, price and lesson text all come from the course inside the
        // order, while time and status come from the order itself.
        ProjectInfo project = order.getCourse();

        holder.firstImage.setImageURI(project.getCourseThumb());

        holder.title.setText(project.getCourseName());
        // For example, sales of 120 show as "120人" and a price of 99 shows as "￥99".
        holder.num.setText(project.getCourseSales()+"人");
        holder.money.setText("￥"+project.getCoursePrice());
        holder.time.setText(order.getAddTime());
        holder.state.setText(order.getOrderStatusName());
        holder.content.setText(project.getCourseNumber()+"课时 | "+project.getTeacherName());
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    static class ViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.state)
        TextView state;
        @InjectView(R.id.firstImage)
        SimpleDraweeView firstImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.view)
        View view;

        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
