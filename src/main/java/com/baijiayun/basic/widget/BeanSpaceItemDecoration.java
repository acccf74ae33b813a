package com.baijiayun.basic.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Spaces the rows of a CommonRecyclerAdapter by the class of their item: an EdgeBean added for a
 * class sets the gaps around each row of that class. With needDrawSplitLine the gap below a row
 * is painted in the colour handlePaint picks.
 */
public class BeanSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * drawState of the gap below a row.
     */
    public static final int DRAW_BOTTOM = 1;

    /**
     * Sets the gaps (bounds) around one row.
     */
    public static class EdgeBean {
        /**
         * poolSize is the adapter's item count. bounds arrives all zero, and whatever sides are
         * set become the row's offsets.
         */
        public void handleItem(int poolSize, int spanCount, View view, Rect bounds, RecyclerView parent, int position) {
        }
    }

    private final CommonRecyclerAdapter adapter;
    /**
     * One bean per exact item class. Adding a class again replaces its bean, and subclasses are
     * not matched.
     */
    private final Map<Class<?>, EdgeBean> edges = new HashMap<>();
    private final Paint paint = new Paint();
    private boolean drawSplitLine;

    public BeanSpaceItemDecoration(CommonRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public BeanSpaceItemDecoration needDrawSplitLine() {
        drawSplitLine = true;
        return this;
    }

    public BeanSpaceItemDecoration addMarginEdge(Class<?> itemClass, EdgeBean edgeBean) {
        edges.put(itemClass, edgeBean);
        return this;
    }

    /**
     * The item at the position, or null past either end.
     */
    public Object getItem(int position) {
        // The range check lets neighbours be looked up at either end without an exception.
        return position >= 0 && position < adapter.getItemCount() ? adapter.getItem(position) : null;
    }

    /**
     * Picks the paint of a gap; the gap stays unpainted while the colour is transparent.
     */
    public void handlePaint(Canvas canvas, Paint paint, int position, Object itemData, int drawState) {
    }

    private Rect bounds(View view, RecyclerView parent, int position) {
        Rect bounds = new Rect();
        Object item = getItem(position);
        // Rows whose class has no bean get no gap.
        EdgeBean edgeBean = item == null ? null : edges.get(item.getClass());
        if (edgeBean != null) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // 1 for any layout manager that is not a grid.
            int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
            edgeBean.handleItem(adapter.getItemCount(), spanCount, view, bounds, parent, position);
        }
        return bounds;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position, such as ones being removed, get no offsets.
        outRect.set(position == RecyclerView.NO_POSITION ? new Rect() : bounds(view, parent, position));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!drawSplitLine) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Recomputed with the same bean, so the painted area matches the offset given in
            // getItemOffsets.
            Rect bounds = bounds(child, parent, position);
            // Only the gap below a row is ever painted.
            if (bounds.bottom <= 0) {
                continue;
            }
            handlePaint(c, paint, position, getItem(position), DRAW_BOTTOM);
            // The Paint is shared by all rows, so a colour set for one row stays for the next
            // unless handlePaint sets it again. Colour 0, transparent, skips drawing.
            if (paint.getColor() != 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + bounds.bottom, paint);
            }
        }
    }
}
