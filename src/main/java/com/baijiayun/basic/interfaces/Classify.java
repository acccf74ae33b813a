/*
 * Exposes a numeric id and a display title for a category item.
 */
package com.baijiayun.basic.interfaces;

/**
 * 分类
 */

public interface Classify {

    int getId();

    String getTitle();
}
