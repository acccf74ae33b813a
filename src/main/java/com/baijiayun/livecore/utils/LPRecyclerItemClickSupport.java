/*
 * Turns taps on a RecyclerView's item views into item-click callbacks. The instance is stored as a
 * tag on the RecyclerView, so addTo can return the existing one and removeFrom can find it. The
 * attach listener gives each child view the shared click listener as it attaches. That listener
 * maps the tapped view back to its adapter position and then calls the listener set by
 * setOnItemClickListener.
 */
package com.baijiayun.livecore.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Item clicks for a RecyclerView, kept on the view itself. */
public class LPRecyclerItemClickSupport {

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = v -> {
        if (onItemClickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed or the adapter is updating, and that value is passed on unchanged.
            RecyclerView.ViewHolder holder = LPRecyclerItemClickSupport.this.recyclerView.getChildViewHolder(v);
            onItemClickListener.onItemClicked(LPRecyclerItemClickSupport.this.recyclerView, holder.getAdapterPosition(), v);
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            view.setOnClickListener(onClickListener);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private LPRecyclerItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(com.baijiayun.livecore.R.id.lp_item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static LPRecyclerItemClickSupport addTo(RecyclerView view) {
        LPRecyclerItemClickSupport support = (LPRecyclerItemClickSupport) view.getTag(com.baijiayun.livecore.R.id.lp_item_click_support);
        // A second addTo on the same view returns the stored instance, so a later
        // setOnItemClickListener replaces the earlier listener instead of adding one.
        return support != null ? support : new LPRecyclerItemClickSupport(view);
    }

    public static LPRecyclerItemClickSupport removeFrom(RecyclerView view) {
        LPRecyclerItemClickSupport support = (LPRecyclerItemClickSupport) view.getTag(com.baijiayun.livecore.R.id.lp_item_click_support);
        if (support != null) {
            view.removeOnChildAttachStateChangeListener(support.attachListener);
            view.setTag(com.baijiayun.livecore.R.id.lp_item_click_support, null);
        }
        return support;
    }

    public LPRecyclerItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
