/*
 * Shows one text row per BackShopInfo.ExtendArrBean. getViewHolder inflates item_reasion with the
 * base class's inflater, and onBindViewHolder_ writes the entry's title into the content view. A
 * click callback can be stored through setOnItemClick.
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
import com.lanravan.monsoonmusic.bean.BackShopInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class ReasionAdapter extends MyBaseAdapter<BackShopInfo.ExtendArrBean,ReasionAdapter.ViewHolder> {

    private OnItemClick onItemClick;


    public ReasionAdapter(Activity context, List<BackShopInfo.ExtendArrBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Passing a null root inflates the row detached from any parent.
        return new ViewHolder(mInflater.inflate(R.layout.item_reasion, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Null or empty data returns before data.get, leaving the row as inflated.
        if (data==null||data.size()==0) return;
        BackShopInfo.ExtendArrBean extendArrBean = data.get(position);

            holder.content.setText(extendArrBean.getTitle());
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }



    static class ViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.content)
        TextView content;

        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
