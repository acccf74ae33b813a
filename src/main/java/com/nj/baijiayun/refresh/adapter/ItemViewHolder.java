/*
 * Inflates a row layout chosen by the subclass and hands each bound item to bindData. Clicks on
 * views inside the row go to the adapter's item click listener, along with the row's current
 * position and item.
 */
package com.nj.baijiayun.refresh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * A holder that inflates its own layout and binds one item of type T.
 */
public abstract class ItemViewHolder<T> extends BaseViewHolder<T> {

    /**
     * bindLayout runs inside this constructor, before a subclass's own fields are set, so it must
     * not depend on them.
     */
    public ItemViewHolder(ViewGroup parent) {
        // the parent stands in until the holder's own layout is inflated
        super(parent);
        // attachToRoot is false because the RecyclerView adds the row view itself.
        setItemView(LayoutInflater.from(parent.getContext()).inflate(bindLayout(), parent, false));
    }

    @LayoutRes
    public abstract int bindLayout();

    public abstract void bindData(T item, int position, ItemAdapter adapter);

    public Context getContext() {
        return getConvertView().getContext();
    }

    /** Reports a click on a view inside the row to the adapter's item click listener. */
    protected void itemInnerViewClickCallBack(View view) {
        ItemAdapter adapter = getAdapter();
        if (adapter != null && adapter.getOnItemClickListener() != null) {
            int position = getBindingAdapterPosition();
            adapter.getOnItemClickListener().onItemClick(this, position, view, adapter.getItem(position));
        }
    }
}
