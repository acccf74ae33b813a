package com.baijiayun.basic.adapter.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a parent row in an ExpandableRecyclerAdapter: a click on a view it listens to
 * expands or collapses the row's children.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Told by the holder when its row is to be expanded or collapsed, with the row's position.
     */
    public interface ParentItemExpandCollapseListener {
        void onParentItemExpanded(int parentPosition);

        void onParentItemCollapsed(int parentPosition);
    }

    private ParentItemExpandCollapseListener mParentItemExpandCollapseListener;
    /**
     * Starts collapsed; holders are reused across rows, so the adapter sets the state when
     * binding.
     */
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public void setParentItemExpandCollapseListener(ParentItemExpandCollapseListener listener) {
        mParentItemExpandCollapseListener = listener;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called with the new state after a click expanded or collapsed the row; the row's own looks
     * (an arrow) follow it here.
     */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // Clicks while the row has no position, as during removal, are ignored.
        if (position < 0) {
            return;
        }
        // The state flips first, so onExpansionToggled and the listener both see the new one.
        setExpanded(!mExpanded);
        onExpansionToggled(mExpanded);
        if (mParentItemExpandCollapseListener != null) {
            if (mExpanded) {
                mParentItemExpandCollapseListener.onParentItemExpanded(position);
            } else {
                mParentItemExpandCollapseListener.onParentItemCollapsed(position);
            }
        }
    }
}
