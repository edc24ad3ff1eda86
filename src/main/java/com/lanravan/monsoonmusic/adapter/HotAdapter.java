/*
 * Renders a ranked list of plain strings, numbering each row from 1 and colouring the first three
 * rank numbers differently. Rows are built through MyBaseAdapter's holder-creation and binding
 * hooks, and a click listener can be stored with setOnItemClick.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class HotAdapter extends MyBaseAdapter<String,HotAdapter.ViewHolder> {

    private OnItemClick onItemClick;

    public HotAdapter(Activity context, List<String> data) {
        super(context, data);
    }

    @Override
    protected HotAdapter.ViewHolder getViewHolder() {
        return new HotAdapter.ViewHolder(mInflater.inflate(R.layout.item_hot,null));
    }

    @Override
    protected void onBindViewHolder_(HotAdapter.ViewHolder holder, int position) {
        // With a null or empty list, nothing is written to the holder.
        if(data!=null&&data.size()>0){
            // Ranks are one-based: position 0 shows "1" and position 9 shows "10".
            holder.num.setText((position+1)+"");
            holder.content.setText(data.get(position));
            // Both branches set visibility because a recycled holder keeps the state from its last
            // row. Only the first row shows the hot_title header.
            if(position!=0){
                holder.hotTitle.setVisibility(View.GONE);
            }else{
                holder.hotTitle.setVisibility(View.VISIBLE);
            }
            // the top three ranks get their own colours
            if(position==0){
                holder.num.setTextColor(0xffdf2c03);
            }else if(position==1){
                holder.num.setTextColor(0xfff06b04);
            }else if(position==2){
                holder.num.setTextColor(0xffff8f38);
            }else{
                // Rows from rank 4 on share one colour, which also resets a recycled holder that
                // previously showed a top-three colour.
                holder.num.setTextColor(0xff333333);
            }
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.hot_title)
        TextView hotTitle;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
