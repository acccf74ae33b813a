/*
 * Keeps a flat adapter list in step with a tree of ExpandableItem nodes by inserting or removing a
 * node's descendants right after its row and then notifying the adapter. The expand flags live in
 * each node's ExpandState, so nested nodes keep their flag while their parent is collapsed.
 */
package com.nj.baijiayun.refresh.adapter;

import java.util.List;

// 展开收起工具
public class ExpandableItemUtils {
    // 全部展开
    public static void expandAll(ItemAdapter adapter) {
        // Walks backward so that inserts after index i never shift rows not yet visited. Only
        // nodes already flagged expanded get their visible descendants added.
        for (int i = adapter.getItemCount(); i >= 0; i--) {
            if (adapter.getItem(i) instanceof ExpandableItem
                    && ((ExpandableItem) adapter.getItem(i)).getExpandState().isExpanded()) {
                List<ExpandableItem> list = ((ExpandableItem) adapter.getItem(i)).getExpandState().getExpandedItems();
                if (list != null && list.size() > 0) {
                    adapter.getItems().addAll(i + 1, list);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    // 切换展开
    public static void toggleExpand(ItemAdapter adapter, int position) {
        if (position < 0) {
            return;
        }
        // 切换前状态
        ExpandableItem currentItem = (ExpandableItem) (adapter.getItems().get(position));
        ExpandState expandState = currentItem.getExpandState();
        if (expandState == null) {
            return;
        }
        if (expandState.hasChildren()) {
            if (expandState.isExpanded()) {
                // Every descendant is listed for removal, collapsed ones included; those not
                // present in the adapter list are simply not found by removeAll.
                List<ExpandableItem> insertList = expandState.getAllItems();
                int sizeBefore = adapter.getItems().size();
                adapter.getItems().removeAll(insertList);
                // The count is the number of rows actually removed. That matches the range only when
                // each of them sat right under position.
                adapter.notifyItemRangeRemoved(position + 1, sizeBefore - adapter.getItems().size());
                adapter.notifyItemChanged(position + 1, insertList.size());
                expandState.collapse();
            } else {
                // Re-expanding also restores grandchildren that were left expanded, since
                // getExpandedItems descends into them.
                List<ExpandableItem> insertList = currentItem.getExpandState().getExpandedItems();
                adapter.getItems().addAll(position + 1, insertList);
                adapter.notifyItemRangeInserted(position + 1, insertList.size());
                adapter.notifyItemChanged(position + 1, insertList.size());
                expandState.expand();
            }
        }
    }
}
