/*
 * Lists HelpInfo entries as rows that expand and collapse. Each bind sets the title and
 * description, starts the row collapsed with the down arrow, and attaches a click listener on
 * checkRe. That listener shows or hides this row's description. Because every bind resets the row
 * to collapsed, a row that scrolls away and is bound again loses its expanded state.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.HelpInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class HelpAdapter extends MyBaseAdapter<HelpInfo, HelpAdapter.ViewHolder> {
    /**
     * A single toggle for the whole adapter. Every row's click listener flips it.
     */
    boolean flag = false;

    private OnItemClick onItemClick;

    public HelpAdapter(Activity activity, List data) {
        super(activity, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_help, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        // With null or empty data nothing is written, and a reused holder keeps what it showed
        // before.
        if(data != null && data.size() > 0){
            holder.content.setText(data.get(position).getDescs());
            holder.title.setText(data.get(position).getTitle());
            holder.checkImage.setBackgroundResource(R.mipmap.down);
            holder.content.setVisibility(View.GONE);
            // A new listener replaces the previous one on every bind. It captures holder, so it
            // acts on whatever item that holder currently shows.
            holder.checkRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A hidden description is shown with the up arrow; a shown one is hidden with
                    // the down arrow. The flag flips after either.
                    if (holder.content.getVisibility() != View.VISIBLE) {
                        holder.checkImage.setBackgroundResource(R.mipmap.up);
                        holder.content.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkImage.setBackgroundResource(R.mipmap.down);
                        holder.content.setVisibility(View.GONE);
                    }
                    flag = !flag;
                }
            });
        }

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.check_image)
        ImageView checkImage;
        @InjectView(R.id.check_re)
        RelativeLayout checkRe;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.addressLL)
        LinearLayout addressLL;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }


    }

}
