package com.baijiayun.weilin.module_course.direction;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the parent row of the rows at the top of the list pinned in a container above the list
 * while that parent is expanded; the next parent pushes the pinned row up as it reaches it. The
 * family tells parent rows from child rows.
 */
public class TopDecoration extends RecyclerView.ItemDecoration {
    private final VirtualFamily family;
    private final LinearLayoutManager layoutManager;
    private final FrameLayout topContainer;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;

    public TopDecoration(VirtualFamily family, RecyclerView recyclerView, LinearLayoutManager layoutManager, FrameLayout topContainer) {
        this.family = family;
        this.layoutManager = layoutManager;
        this.topContainer = topContainer;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This runs after every frame of the list, so it does little work when the pinned row is
        // unchanged.
        RecyclerView.Adapter adapter = parent.getAdapter();
        int first = layoutManager.findFirstVisibleItemPosition();
        if (adapter == null || first == RecyclerView.NO_POSITION || first >= adapter.getItemCount()) {
            hidePinned();
            return;
        }
        // A child row is pinned through its parent, so scrolling inside a group keeps showing that
        // group's header.
        int parentPosition = family.isParentType(first) ? first : family.childParentPosition(first);
        // only an expanded parent with rows under it is pinned
        if (!family.isParentType(parentPosition) || family.parentChildren(parentPosition) == 0) {
            hidePinned();
            return;
        }
        int viewType = adapter.getItemViewType(parentPosition);
        // A holder of a different view type cannot be rebound. A new holder is made, and the stale
        // position is cleared to force a bind.
        if (pinnedHolder == null || pinnedHolder.getItemViewType() != viewType) {
            pinnedHolder = adapter.createViewHolder(parent, viewType);
            topContainer.removeAllViews();
            topContainer.addView(pinnedHolder.itemView);
            pinnedPosition = RecyclerView.NO_POSITION;
        }
        // Binding only on a position change avoids rebinding the header on every frame.
        if (pinnedPosition != parentPosition) {
            adapter.bindViewHolder(pinnedHolder, parentPosition);
            pinnedPosition = parentPosition;
        }
        // the row after the last child is the next parent: it pushes the pinned row out
        View next = layoutManager.findViewByPosition(parentPosition + family.parentChildren(parentPosition) + 1);
        int height = topContainer.getHeight();
        // With next.getTop() at 30 and a height of 50, the container moves up by 20. While the
        // container has never been laid out its height is 0, so there is no push.
        topContainer.setTranslationY(next != null && next.getTop() < height ? next.getTop() - height : 0);
        topContainer.setVisibility(View.VISIBLE);
    }

    private void hidePinned() {
        topContainer.setVisibility(View.GONE);
        // The position is cleared so the header is bound again when it reappears, in case the data
        // changed meanwhile.
        pinnedPosition = RecyclerView.NO_POSITION;
    }
}
