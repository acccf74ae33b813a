package com.nj.baijiayun.refresh.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, handing each holder itself and its RecyclerView,
 * and binding ItemViewHolders to their item.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context context;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(BaseViewHolder holder, int position, View view, Object item);
    }

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * This is the live list. A caller that changes it must notify the adapter itself.
     */
    public List<T> getItems() {
        return items;
    }

    /** Null for a position outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Adds the rows at the end, or in place of all rows when clear is true. */
    public void addAll(List<? extends T> list, boolean clear) {
        if (clear) {
            items.clear();
        }
        // A single full-change notification is sent, so rows do not animate individually.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept to hand to holders on bind. It is null until the adapter is attached.
        this.recyclerView = recyclerView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // These are set again on every bind because holders are recycled.
        holder.setAdapter(this);
        holder.setRecyclerView(recyclerView);
        // Other BaseViewHolders get only the adapter and the RecyclerView.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(getItem(position), position, this);
        }
    }
}
