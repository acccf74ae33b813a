/*
 * A tree node exposing its expand state and its child nodes.
 */
package com.nj.baijiayun.refresh.adapter;

import java.util.List;

public interface ExpandableItem {
    ExpandState getExpandState();

    List<? extends ExpandableItem> getChildren();
}
