/*
 * Lists CardInfo entries in rows built from item_order. The type field picks the row mode: 0 shows
 * the use area, 1 shows the card_used stamp, and 2 shows the card_nouse stamp. Each row shows
 * either the amount or the send type name, the end date, the title, an optional course name and a
 * new marker for unread cards. A tap on the use area passes the position and card to the
 * OnItemClick listener, if one is set.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.CardInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class CardAdapter extends MyBaseAdapter<CardInfo, CardAdapter.ViewHolder> {

    private OnItemClick onItemClick;
    /**
     * Row mode read on every bind; 0, 1 and 2 are handled. Any other value leaves useRe and
     * stateImage as the row's previous bind left them.
     */
    private int type = 0;

    public CardAdapter(Activity context, List<CardInfo> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Gets its inflater from the context instead of using mInflater. With a null parent, the
        // root's layout_ attributes in item_order are not applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, null, false));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        if (data != null && data.size() != 0) {

            final CardInfo card = data.get(position);

            // When the send type name equals the literal "兑换券", the type label is hidden and that
            // name is shown in num at size 30. Otherwise num shows the money amount at size 50
            // with the type label visible. setTextSize with a bare number is read as scaled
            // pixels.
            if (TextUtils.equals(card.getSendTypeName(), "兑换券")) {
                holder.type.setVisibility(View.GONE);
                holder.num.setText(card.getSendTypeName());
                holder.num.setTextSize(30);
            } else {
                holder.num.setTextSize(50);
                holder.type.setVisibility(View.VISIBLE);
                holder.num.setText(card.getTypeMoney());
            }
            holder.time.setText(card.getSendEndDate());
            holder.title.setText(card.getTypeName());
            holder.type.setText(card.getSendTypeName());

            // A null or empty course name hides typeName; any other value shows it.
            holder.typeName.setVisibility(TextUtils.isEmpty(card.getCourseName()) ? View.GONE : View.VISIBLE);
            holder.typeName.setText(card.getCourseName());
            // Only an isRead value of "0" shows the new marker. INVISIBLE still keeps the marker's
            // space in the layout.
            if (TextUtils.equals(card.getIsRead(), "0")) {
                holder.imageNew.setVisibility(View.VISIBLE);
            } else {
                holder.imageNew.setVisibility(View.INVISIBLE);
            }
            if (type == 0) {
                holder.useRe.setVisibility(View.VISIBLE);
                holder.stateImage.setVisibility(View.GONE);
            } else if (type == 1) {
                holder.useRe.setVisibility(View.GONE);
                holder.stateImage.setVisibility(View.VISIBLE);
                holder.stateImage.setBackgroundResource(R.mipmap.card_used);
            } else if (type == 2) {
                holder.useRe.setVisibility(View.GONE);
                holder.stateImage.setVisibility(View.VISIBLE);
                holder.stateImage.setBackgroundResource(R.mipmap.card_nouse);
            }

            holder.useRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener has been set.
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position, card);
                    }
                }
            });

        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.type)
        TextView type;
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.image_new)
        ImageView imageNew;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.typeName)
        TextView typeName;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.state_image)
        ImageView stateImage;
        @InjectView(R.id.use_re)
        RelativeLayout useRe;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Affects only rows bound after this call. It does not refresh the list, so visible rows keep
     * their old mode until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }
}
