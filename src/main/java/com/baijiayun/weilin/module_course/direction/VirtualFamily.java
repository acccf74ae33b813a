/*
 * Links parent and child rows of a grouped list through their view types and positions.
 */
package com.baijiayun.weilin.module_course.direction;

public interface VirtualFamily {

    boolean isParentType(int viewType);
    int parentChildren(int parentPosition);

    boolean isChildType(int viewType);
    int childParentPosition(int childPosition);
}
