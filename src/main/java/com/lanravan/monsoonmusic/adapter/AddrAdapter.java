/*
 * Shows a list of addresses in a RecyclerView, one card for each AddrList entry, on top of
 * MyBaseAdapter. MyBaseAdapter supplies the holder factory hook, the inflater, the context and the
 * data list. onBindViewHolder_ fills a card from its entry and shows the add button only under the
 * last row. It also wires two clicks: the add button opens AddAddressActivity, and the edit area
 * passes the entry to the OnItemClick listener given through setOnItemClick.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.AddAddressActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.AddrList;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

import www.linwg.org.lib.LCardView;

public class AddrAdapter extends MyBaseAdapter<AddrList, AddrAdapter.ViewHolder> {


    /**
     * Receives edit-area taps as code 2 plus the tapped address, and has to be set before an edit
     * area is tapped.
     */
    private OnItemClick onItemClick;

    public AddrAdapter(Activity context, List<AddrList> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Because the parent is null, the layout_ attributes on the root of item_addr are not
        // applied to the row.
        return new ViewHolder(mInflater.inflate(R.layout.item_addr, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        if (data != null && data.size() > 0) {

            // Only the last position shows the add button. For example, with 3 addresses only
            // position 2 shows it, and with a single address that one row does.
            if (data.size() - 1 == position) {
                holder.add.setVisibility(View.VISIBLE);
            } else {
                holder.add.setVisibility(View.GONE);
            }

            // Declared final so that the edit listener below can capture the entry this row shows.
            final AddrList addr = data.get(position);
            // An entry with an empty district hides the whole card. The add button's visibility
            // has already been set from the position above, whatever this branch does.
            if (addr.getDistrict() != null && !TextUtils.isEmpty(addr.getDistrict())) {
                holder.lcardview.setVisibility(View.VISIBLE);

                // A consignee name longer than three characters is cut to its first three
                // characters followed by "...". A name of three characters or fewer is shown
                // unchanged.
                if (addr.getConsignee().length() > 3) {
                    holder.addrName.setText(addr.getConsignee().substring(0, 3) + "...");
                } else {
                    holder.addrName.setText(addr.getConsignee());
                }
                holder.addrPhone.setText(addr.getMobile());
                // When province and city are equal, the province is left out so the same name is
                // not printed twice. TextUtils.equals also counts two nulls as equal.
                if (TextUtils.equals(addr.getProvince(), addr.getCity())) {
                    holder.addrPlace.setText(addr.getCity() + addr.getDistrict() + addr.getAddress());
                } else {
                    holder.addrPlace.setText(addr.getProvince() + addr.getCity() + addr.getDistrict() + addr.getAddress());
                }

                // Only the exact string "1" shows the default badge. Both branches set the
                // visibility, so a recycled card does not keep the badge of an earlier entry.
                if (TextUtils.equals("1", addr.getIsDefault())) {
                    holder.defaultTv.setVisibility(View.VISIBLE);
                } else {
                    holder.defaultTv.setVisibility(View.GONE);
                }
            } else {
                holder.lcardview.setVisibility(View.GONE);
            }

            // The listeners are set again on every bind, so a recycled holder always acts on the
            // entry it shows now.
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AddAddressActivity.class));
                }
            });

            holder.addrEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onItemClick(2, addr);
                }
            });

        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.addrPlace)
        TextView addrPlace;
        @InjectView(R.id.addrEdit)
        RelativeLayout addrEdit;
        @InjectView(R.id.addrName)
        TextView addrName;
        @InjectView(R.id.addrPhone)
        TextView addrPhone;
        @InjectView(R.id.defaultTv)
        TextView defaultTv;
        @InjectView(R.id.add)
        TextView add;
        @InjectView(R.id.lcardview)
        LCardView lcardview;
        @InjectView(R.id.addressLL)
        LinearLayout addressLL;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
