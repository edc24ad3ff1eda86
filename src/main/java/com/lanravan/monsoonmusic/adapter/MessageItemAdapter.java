/*
 * Lists HelpInfo messages with a title, description, time, an optional image, an unread marker and
 * a block shown only on the last entry. It extends MyBaseAdapter, overriding the holder-creation
 * and binding hooks and reading the inherited data list. Every visibility choice is set in both
 * directions because holders are recycled.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.HelpInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class MessageItemAdapter extends MyBaseAdapter<HelpInfo,MessageItemAdapter.ViewHolder> {

    private OnItemClick onItemClick;
    private boolean isRead;
    public MessageItemAdapter(Activity context, List<HelpInfo> data) {
        super(context, data);
    }

    @Override
    protected MessageItemAdapter.ViewHolder getViewHolder() {
        return new MessageItemAdapter.ViewHolder(mInflater.inflate(R.layout.item_message_item,null));
    }

    @Override
    protected void onBindViewHolder_(MessageItemAdapter.ViewHolder holder, int position) {
        // A null or empty list leaves the holder untouched.
        if(data!=null&&data.size()>0){
            HelpInfo info = data.get(position);
            holder.content.setText(info.getDescs());
            holder.time.setText(info.getAddtime());
            holder.title.setText(info.getTitle());
            // The URI is set before the empty check, so an empty one still reaches setImageURI,
            // and the image view is then hidden. TextUtils.isEmpty treats null and "" alike.
            holder.image.setImageURI(info.getSimg());
            if(TextUtils.isEmpty(info.getSimg())){
                holder.image.setVisibility(View.GONE);
            }else{
                holder.image.setVisibility(View.VISIBLE);
            }
            // the unread marker is hidden for read messages
            if(TextUtils.equals("1",info.getIsRead())){
                holder.view.setVisibility(View.GONE);
            }else{
                holder.view.setVisibility(View.VISIBLE);
            }
            // ll appears on the final row only. With 3 entries, position 2 shows it and positions
            // 0 and 1 hide it.
            if((data.size()-1)==position){
                holder.ll.setVisibility(View.VISIBLE);
            }else{
                holder.ll.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.addressLL)
        LinearLayout addressLL;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.image)
        SimpleDraweeView image;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.view)
        View  view;
        @InjectView(R.id.ll)
        LinearLayout   ll;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

}
