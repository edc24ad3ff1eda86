/*
 * Renders each HomeSortInfo title as a selectable row from the item_size layout. Both text views
 * carry the same title. The item's isSelect flag picks which one shows and whether the marker view
 * appears, and view1 appears only on the first row. Selection lives on the data items, so a row
 * changes only when it is bound again after its item changes.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.HomeSortInfo;

import java.util.List;

public class SizeAdapter extends MyBaseAdapter<HomeSortInfo, SizeAdapter.ViewHolder> {
   @Override
   protected ViewHolder getViewHolder() {
      View view = LayoutInflater.from(context).inflate(R.layout.item_size, null, false);
      return new ViewHolder(view);
   }

   public SizeAdapter(Activity context, List data) {
      super(context, data);
   }
   @Override
   protected void onBindViewHolder_(ViewHolder holder, final int position) {
      // Both views get the same text so that switching between them never changes what the row
      // says.
      holder.title1.setText(data.get(position).getTitle());
      holder.title.setText(data.get(position).getTitle());
      // view1 is GONE on other rows so it takes no space there. It is set on both branches so that
      // a recycled first-row holder gets cleared.
      if (position == 0) {
         holder.view1.setVisibility(View.VISIBLE);
      } else {
         holder.view1.setVisibility(View.GONE);
      }
      // INVISIBLE rather than GONE keeps the space of the hidden title and marker. Because of
      // that, toggling selection does not resize the row. Either way, exactly one title is shown.
      if (data.get(position).isSelect()) {
         holder.view.setVisibility(View.VISIBLE);
         holder.title1.setVisibility(View.VISIBLE);
         holder.title.setVisibility(View.INVISIBLE);
      } else {
         holder.view.setVisibility(View.INVISIBLE);
         holder.title1.setVisibility(View.INVISIBLE);
         holder.title.setVisibility(View.VISIBLE);
      }

   }


   static class ViewHolder extends RecyclerView.ViewHolder {
      @InjectView(R.id.title)
      TextView title;
      @InjectView(R.id.title1)
      TextView title1;
      @InjectView(R.id.view)
      View view;
      @InjectView(R.id.view1)
      View view1;
      @InjectView(R.id.ll)
      LinearLayout ll;

      ViewHolder(View view) {
         super(view);
         ButterKnife.inject(this, view);
      }
   }


}
