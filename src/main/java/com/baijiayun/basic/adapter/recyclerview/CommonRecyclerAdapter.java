/*
 * Holds the rows in mItems and leaves holder creation and binding to subclasses.
 * onCreateViewHolder tags each row view with its holder and shares one click listener among all
 * rows. That listener reads the tag back, finds the row's current position and passes position,
 * view and item to the OnItemClickListener.
 */
package com.baijiayun.basic.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mItems: subclasses make the holder (onCreateDefaultViewHolder) and bind one
 * item (onBindViewHolder(holder, item, position)); a tap on a row reaches the OnItemClickListener.
 */
public abstract class CommonRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Turns a row click into a position through the holder stored in the view's tag.
     */
    public abstract static class OnClickListener implements View.OnClickListener {

        public abstract void onClick(int position, View view);

        @Override
        public void onClick(View view) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) view.getTag();
            if (viewHolder != null) {
                int position = viewHolder.getAdapterPosition();
                // getAdapterPosition is -1 while a row is being removed or before layout, so those
                // clicks are dropped.
                if (position >= 0) {
                    onClick(position, view);
                }
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T data);
    }

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected List<T> mItems = new ArrayList<>();
    protected OnItemClickListener<T> onItemClickListener;

    /**
     * Looks the item up at click time, so it reports the item at the row's current position.
     */
    protected OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(int position, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, view, getItem(position));
            }
        }
    };

    public CommonRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = onCreateDefaultViewHolder(parent, viewType);
        // The tag is what OnClickListener reads to find the holder.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(onClickListener);
        return holder;
    }

    protected abstract VH onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Passes the item at the position, so subclasses bind data rather than indexes.
        onBindViewHolder(holder, getItem(position), position);
    }

    protected abstract void onBindViewHolder(VH holder, T data, int position);

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The live list: a caller that changes it must notify the adapter itself.
     */
    public List<T> getItems() {
        return mItems;
    }

    public void addAll(List<T> items) {
        // Appends without clearing.
        addAll(items, false);
    }

    /**
     * Appends the items, after dropping the old ones when isClearPre.
     */
    public void addAll(List<T> items, boolean isClearPre) {
        // With isClearPre true, addAll(list, true) replaces the contents. Passing null throws
        // NullPointerException from ArrayList.addAll.
        if (isClearPre) {
            mItems.clear();
        }
        mItems.addAll(items);
        // Rebinds every row, even when items were only appended.
        notifyDataSetChanged();
    }

    /**
     * Takes the item's row out of the list.
     */
    public void removeItem(T item) {
        // indexOf matches by equals and takes the first match, so only one of several equal items
        // is removed.
        int position = mItems.indexOf(item);
        if (position >= 0) {
            // Removes by index so that the same position is reported to RecyclerView.
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
