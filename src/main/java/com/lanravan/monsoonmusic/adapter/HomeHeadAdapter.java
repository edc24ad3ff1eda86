/*
 * Shows HomeInfo.CateListBean categories as fixed-width cells, each with an icon loaded from a URI
 * and a name. It plugs into MyBaseAdapter by overriding its holder-creation and binding hooks, and
 * it uses the inherited mInflater, context and data list.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.HomeInfo;
import com.lanravan.monsoonmusic.utils.DpToPxUtils;

import java.util.List;

public class HomeHeadAdapter extends MyBaseAdapter<HomeInfo.CateListBean,HomeHeadAdapter.ViewHolder> {

    public HomeHeadAdapter(Activity context, List<HomeInfo.CateListBean> data) {
        super(context, data);
    }

    @Override
    protected HomeHeadAdapter.ViewHolder getViewHolder() {
        return new HomeHeadAdapter.ViewHolder(mInflater.inflate(R.layout.item_home_head,null));
    }

    @Override
    protected void onBindViewHolder_(HomeHeadAdapter.ViewHolder holder, int position) {
        // A fresh params object is built on every bind. The height fills the parent, and the width
        // is replaced just below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // five entries share the screen width minus 30dp of padding
        layoutParams.width = (context.getWindowManager().getDefaultDisplay().getWidth()- DpToPxUtils.dp2px(context,30.0F))/5;
        // Worked example: on a 1080px-wide screen where dp2px gives 90px for 30dp, each cell is
        // (1080 - 90) / 5 = 198px, with integer division dropping any remainder.
        holder.mHomeHeadLL.setLayoutParams(layoutParams);
        // position indexes data directly, so the list must hold an entry for every position that
        // is bound.
        HomeInfo.CateListBean info = data.get(position);
        holder.head_image.setImageURI(info.getCatIco());
        holder.head_title.setText(info.getCatName());
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.mHomeHeadLL)
        RelativeLayout mHomeHeadLL;
        @InjectView(R.id.head_title)
        TextView head_title;
        @InjectView(R.id.head_image)
        SimpleDraweeView head_image;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
