/*
 * Maps an item to a view type, and a view type to a new holder.
 */
package com.nj.baijiayun.refresh.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface MultiTypeDelegate {
    int getItemType(Object item);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);
}
