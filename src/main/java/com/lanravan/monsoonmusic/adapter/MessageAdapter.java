/*
 * Lists MessageInfo entries with a title, a type-dependent background icon, an image loaded from a
 * URI, a description, a time and an unread-count badge. It extends MyBaseAdapter, overriding its
 * holder-creation and binding hooks and reading the inherited data list.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.MessageInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class MessageAdapter extends MyBaseAdapter<MessageInfo,MessageAdapter.ViewHolder> {

    private OnItemClick onItemClick;

    public MessageAdapter(Activity context, List<MessageInfo> data) {
        super(context, data);
    }

    @Override
    protected MessageAdapter.ViewHolder getViewHolder() {
        return new MessageAdapter.ViewHolder(mInflater.inflate(R.layout.item_message,null));
    }

    @Override
    protected void onBindViewHolder_(MessageAdapter.ViewHolder holder, int position) {
        // Nothing is written for a null or empty list.
        if(data!=null&&data.size()>0){
            MessageInfo info = data.get(position);
            holder.title.setText(info.getTitle());
            // The type string picks the background behind the image: "0", "1" and "2" each map to
            // their own mipmap. Any other value, including null, sets no background in this
            // method. TextUtils.equals compares without throwing on null.
            if(TextUtils.equals("0",info.getType())){
                holder.image.setBackgroundResource(R.mipmap.ico0);
            }else if(TextUtils.equals("1",info.getType())){
                holder.image.setBackgroundResource(R.mipmap.ico1);
            }else if(TextUtils.equals("2",info.getType())){
                holder.image.setBackgroundResource(R.mipmap.ico2);
            }
            // The image from getIco is drawn over the background chosen above.
            holder.image.setImageURI(info.getIco());
            holder.content.setText(info.getDescs());
            holder.time.setText(info.getAddtime());
            // The count is a String shown as is. The badge check below compares it to "0" as text,
            // so "00" or a null count still shows the badge.
            holder.num.setText(info.getCount());
            // hide the unread badge when there is nothing unread
            if(TextUtils.equals(info.getCount(),"0")){
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so the row
                // does not shift. Both branches run so that a recycled holder is reset.
                holder.num_re.setVisibility(View.INVISIBLE);
            }else{
                holder.num_re.setVisibility(View.VISIBLE);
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
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.num_re)
        RelativeLayout num_re;
        @InjectView(R.id.time)
        TextView time;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

}
