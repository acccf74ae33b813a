package com.nj.baijiayun.refresh.adapter.util;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Positions of rows within their own adapter, leaving out header rows put before it.
 */
public class HeaderPositionUtils {
    public static int getPositionExcludeHeader(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // headers sit in adapters ahead of the rows' own one in a ConcatAdapter
        if (recyclerView.getAdapter() instanceof ConcatAdapter) {
            // The binding position is counted within the holder's own adapter, so rows from
            // adapters ahead of it are left out.
            return holder.getBindingAdapterPosition();
        }
        // With a single adapter, the adapter position already is the row's own position.
        return holder.getAdapterPosition();
    }
}
