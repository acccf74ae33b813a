/*
 * Wraps an inner adapter and puts header views in front of its rows. Positions below
 * headerViews.size() are headers and the rest map to inner positions minus that count. A
 * registered observer relays the inner adapter's change notices shifted by the header count, so
 * the outer adapter stays in step.
 */
package com.baijiayun.basic.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above the rows of another adapter. The inner adapter keeps its own
 * positions: its changes are passed on shifted by the headers, and its holders' adapter
 * positions count from its first row.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types are this base plus the header's index, e.g. the third header gets
     * Integer.MIN_VALUE + 2.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;

    private final List<View> headerViews = new ArrayList<>();
    private RecyclerView.Adapter innerAdapter;

    /**
     * Relays each change of the inner adapter at outer positions.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // With 2 headers, an inner change at 0 for 3 items becomes a change at 2 to 4.
            notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
        }
    };

    /**
     * The old adapter is unregistered first, so its later changes no longer reach this one. A null
     * adapter throws when registered.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        innerAdapter.registerAdapterDataObserver(dataObserver);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        // The new header goes after the existing headers and before the first inner row.
        notifyItemInserted(headerViews.size() - 1);
    }

    @Override
    public int getItemCount() {
        // With no inner adapter only the headers count.
        return headerViews.size() + (innerAdapter == null ? 0 : innerAdapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        // Inner view types pass through unchanged.
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps the view type back to the header's index.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            View header = headerViews.get(viewType - TYPE_HEADER_BASE);
            if (header.getLayoutParams() == null) {
                // Gives a header without layout params the full width and its own height.
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // ViewHolder is abstract, so an empty subclass wraps the header view.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        // createViewHolder, unlike onCreateViewHolder, also records the view type on the holder as
        // RecyclerView expects.
        return innerAdapter.createViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers are fixed views and need no binding.
        if (position >= headerViews.size()) {
            innerAdapter.bindViewHolder(holder, position - headerViews.size());
        }
    }

    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        // With 3 headers, outer position 5 is inner position 2.
        if (adapter == innerAdapter) {
            return localPosition - headerViews.size();
        }
        return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }
}
