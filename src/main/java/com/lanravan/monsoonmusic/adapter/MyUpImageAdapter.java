/*
 * Lists image URIs plus one trailing add tile, and drops the tile once the list holds exactly
 * three entries. onBindViewHolder_ draws the add logo in the extra slot, and an image with a
 * delete button in every other slot. A delete tap reports the position to the OnItemDelectClick
 * listener, then removes that entry from the shared data list and redraws all rows.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.callback.OnItemDelectClick;

import java.util.List;

public class MyUpImageAdapter extends MyBaseAdapter<String, MyUpImageAdapter.ViewHolder> {

    private OnItemClick onItemClick;
    private OnItemDelectClick onItemDelectClick;
    @Override
    public int getItemCount() {
        // Worked counts: 0 entries give 1 slot, 2 give 3, and 3 give 3 with no add tile.
        return data.size()==3?3:data.size()+1;
    }

    public MyUpImageAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected MyUpImageAdapter.ViewHolder getViewHolder() {
        return new MyUpImageAdapter.ViewHolder(mInflater.inflate(R.layout.item_upimage, null));
    }


    @Override
    protected void onBindViewHolder_(final MyUpImageAdapter.ViewHolder holder, final int position) {
       // Hidden first because holders are recycled; only the image slots turn it back on.
       holder.delectImage.setVisibility(View.GONE);
        // The slot just past the last entry is the add tile, and it exists only while the count
        // adds one.
        if (position == data.size()) {
            holder.mMineHeadImg.setImageResource(R.mipmap.up_image_logo);
        } else {
            holder.mMineHeadImg.setImageURI(data.get(position));
           if (position<data.size()){
               holder.delectImage.setVisibility(View.VISIBLE);
               holder.delectImage.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (onItemDelectClick!=null){
                           onItemDelectClick.onItemDelectClick(position);
                       }
                       // Removal comes after the callback, so the listener still sees the entry in
                       // the list. notifyDataSetChanged then rebinds every row with the shifted
                       // positions.
                       data.remove(position);
                       notifyDataSetChanged();
                   }
               });
           }
        }


    }




    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.mMineHeadImg)
        SimpleDraweeView mMineHeadImg;
        @InjectView(R.id.delect_image)
        ImageView delectImage;
        @InjectView(R.id.image_re)
        RelativeLayout imageRe;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemDelectClick(OnItemDelectClick onItemDelectClick){
        this.onItemDelectClick=onItemDelectClick;
    }
}
