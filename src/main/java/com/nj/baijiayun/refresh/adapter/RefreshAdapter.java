/*
 * Lets one list hold items of different kinds: the delegate maps each item to a view type, and
 * RecyclerView then asks the same delegate to build a holder for that type, which ItemAdapter
 * binds.
 */
package com.nj.baijiayun.refresh.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * An adapter over mixed items whose view type and holder a MultiTypeDelegate chooses.
 */
public class RefreshAdapter extends ItemAdapter<Object> {
    private final MultiTypeDelegate delegate;

    public RefreshAdapter(Context context, MultiTypeDelegate delegate) {
        super(context);
        this.delegate = delegate;
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemType(getItem(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The delegate must return a BaseViewHolder for every view type, or this cast throws
        // ClassCastException.
        return (BaseViewHolder) delegate.createViewHolder(parent, viewType);
    }
}
