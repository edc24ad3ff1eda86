/*
 * Keeps a list of rows for a RecyclerView and leaves holder creation and binding to subclasses.
 * onBindViewHolder wires the tap and long-press listeners to the row's view, then calls
 * onBindViewHolder_. The append, appendAll, appendOne and clear methods change the list and then
 * call notifyDataSetChanged, so the whole list redraws after each change.
 */
package com.lanravan.monsoonmusic.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the rows, builds holders through getViewHolder(), binds
 * them through onBindViewHolder_() and reports taps and long presses on a row.
 */
public abstract class MyBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Activity context;
    /**
     * The constructor never leaves this null, which getItemCount relies on. It is the caller's own
     * list, not a copy, so the caller and the adapter see each other's changes.
     */
    protected List<T> data;
    /**
     * Built from the context so subclasses can inflate row layouts in getViewHolder, which
     * receives no parent view.
     */
    protected LayoutInflater mInflater;

    private OnRecyclerViewItemClickListener<T> onItemClickListener;
    private OnRecyclerViewItemLongClickListener<T> onItemLongClickListener;

    /**
     * A null list starts the adapter empty.
     */
    public MyBaseAdapter(Activity context, List<T> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<T>();
        this.mInflater = LayoutInflater.from(context);
    }

    protected abstract VH getViewHolder();

    protected abstract void onBindViewHolder_(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores the parent and view type, so every row gets the same kind of holder.
        return getViewHolder();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // Listeners are attached when a row is bound. A listener set after rows are on screen
        // reaches them only when they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole list and the position captured at bind time, not the row
                    // item; the listener picks the row itself.
                    onItemClickListener.onItemClick(v, data, position);
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemClick(v, data, position);
                    // Returning true consumes the long press, so the tap listener does not also
                    // fire.
                    return true;
                }
            });
        }
        onBindViewHolder_(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds the rows after the present ones; null adds nothing.
     */
    public void append(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows with the given ones.
     */
    public void appendAll(List<T> list) {
        // If the adapter's own list is passed in, clearing it first would leave nothing to add
        // back. For example, appendAll(data) with 3 rows would end with 0 rows, so that case just
        // redraws.
        if (list != data) {
            data.clear();
            // Null empties the adapter.
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void appendOne(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, List<T> datas, int position);
    }

    public interface OnRecyclerViewItemLongClickListener<T> {
        void onItemClick(View view, List<T> datas, int position);
    }
}
