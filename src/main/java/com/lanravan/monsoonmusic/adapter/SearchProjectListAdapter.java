/*
 * Supplies rows for a list of strings. getViewHolder inflates item_searchproject through the base
 * class's inflater and wraps it in a ViewHolder whose title and nested RecyclerView fields
 * ButterKnife fills in the constructor. A click callback can be kept through setOnItemClick.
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
import com.lanravan.monsoonmusic.callback.OnItemClick;

import java.util.List;

public class SearchProjectListAdapter extends MyBaseAdapter<String, SearchProjectListAdapter.ViewHolder> {

    private OnItemClick onItemClick;


    public SearchProjectListAdapter(Activity context, List<String> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // A null root makes inflate return the row without attaching it.
        return new ViewHolder(mInflater.inflate(R.layout.item_searchproject, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        if (data == null || data.size() <= 0) return;
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }



    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.recyclerview)
        RecyclerView recyclerview;

        /**
         * inject runs in the constructor so both fields are set before any bind can read them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
