/*
 * Holds the expanded flag of one tree node and flattens its subtree into display order. Both list
 * methods walk the children depth-first, with each child followed by its own descendants.
 * getAllItems descends into every child that has children, while getExpandedItems descends only
 * into expanded ones. Each child must return a non-null state, since the recursion calls through
 * it.
 */
package com.nj.baijiayun.refresh.adapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandState {
    /**
     * Starts false, so a new node stays collapsed until expand is called.
     */
    private boolean expanded;
    private ExpandableItem item;

    public ExpandState(ExpandableItem item) {
        this.item = item;
    }

    public List<ExpandableItem> getAllItems() {
        List<ExpandableItem> list = new ArrayList<>();
        for (int i = 0; i < item.getChildren().size(); i++) {
            ExpandableItem child = item.getChildren().get(i);
            list.add(child);
            if (child.getExpandState().hasChildren()) {
                List<ExpandableItem> items = child.getExpandState().getAllItems();
                if (items != null && items.size() > 0) {
                    list.addAll(items);
                }
            }
        }
        return list;
    }

    /**
     * Example: children [B, C], with B collapsed over [D], give [B, C], while getAllItems gives
     * [B, D, C].
     */
    public List<ExpandableItem> getExpandedItems() {
        List<ExpandableItem> list = new ArrayList<>();
        for (int i = 0; i < item.getChildren().size(); i++) {
            ExpandableItem child = item.getChildren().get(i);
            list.add(child);
            if (child.getExpandState().hasChildren() && child.getExpandState().isExpanded()) {
                List<ExpandableItem> items = child.getExpandState().getExpandedItems();
                if (items != null && items.size() > 0) {
                    list.addAll(items);
                }
            }
        }
        return list;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean hasChildren() {
        return (item.getChildren() != null && item.getChildren().size() > 0) ? true : false;
    }

    public void collapse() {
        expanded = false;
    }

    public void expand() {
        this.expanded = true;
    }
}
