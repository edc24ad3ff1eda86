/*
 * Lists KDInfo entries as timeline rows showing content, time and date. The first row is
 * highlighted and the last row's view element is hidden. It extends MyBaseAdapter, overriding its
 * holder-creation and binding hooks and using the inherited data list.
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
import com.lanravan.monsoonmusic.bean.KDInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class LogisticalAdapter extends MyBaseAdapter<KDInfo,LogisticalAdapter.ViewHolder> {

    private OnItemClick onItemClick;
    public LogisticalAdapter(Activity context, List<KDInfo> data) {
        super(context, data);
    }

    @Override
    protected LogisticalAdapter.ViewHolder getViewHolder() {
        return new LogisticalAdapter.ViewHolder(mInflater.inflate(R.layout.item_logistical,null));
    }

    @Override
    protected void onBindViewHolder_(LogisticalAdapter.ViewHolder holder, int position) {
        // Returning early on a null or empty list means data.size()-1 and data.get are never
        // reached without entries.
        if(data==null||data.size()==0){
            return;
        }
        // Only the last position hides the view element, and every other row sets it visible again
        // because recycled holders keep their previous visibility. For 5 entries, only position 4
        // hides it.
        if(position==data.size()-1){
            holder.view.setVisibility(View.GONE);
        }else{
            holder.view.setVisibility(View.VISIBLE);
        }
        // the latest entry is highlighted
        if(position==0){
            holder.time.setTextColor(0xfff06b04);
            holder.content.setTextColor(0xfff06b04);
        }else{
            holder.time.setTextColor(0xff999999);
            holder.content.setTextColor(0xff999999);
        }
        KDInfo info = data.get(position);
        holder.content.setText(info.getContent());
        holder.time.setText(info.getTime());
        holder.data.setText(info.getDate());
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.data)
        TextView data;
        @InjectView(R.id.view)
        View view;
        @InjectView(R.id.content)
        TextView content;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

}
