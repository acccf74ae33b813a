/*
 * Holds the item list and notifies the RecyclerView of each change. It inflates one layout per
 * holder and hands each item to the subclass's convert. If enabled, it then attaches a click
 * handler that reads the listener at click time.
 */
package com.baijiayun.groupclassui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each bound by convert into a view of one layout.
 * While isEnableListener is true a tap on an item goes to the item click listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context mContext;
    private final int layoutId;
    /**
     * setData keeps the caller's list itself without copying it, so later outside changes to that
     * list reach the adapter without a notify.
     */
    private List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    /**
     * Subclasses return false to leave item views without a click handler.
     */
    protected boolean isEnableListener() {
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getItemCount never sees null.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addData(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void removeData(T item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            // Removes only the first equal item.
            removeData(position);
        }
    }

    public void removeData(List<T> items) {
        data.removeAll(items);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rebinds the items after the removed one so their positions stay current; for
            // example, removing position 1 of 5 rebinds positions 1 to 3.
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    /**
     * Clears the list without notifying, so any attached view is not told of the change.
     */
    public void destroy() {
        data.clear();
        onItemClickListener = null;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = data.get(position);
        convert(holder, item);
        if (isEnableListener()) {
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // getAdapterPosition reflects inserts and removals after binding, and it can
                    // be NO_POSITION (-1) while the item is being removed.
                    onItemClickListener.onItemClick(item, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
