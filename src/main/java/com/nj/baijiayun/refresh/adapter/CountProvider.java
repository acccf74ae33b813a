/*
 * Exposes one integer count through a single method.
 */
package com.nj.baijiayun.refresh.adapter;

/**
 * description：获取条目数量
 */
public interface CountProvider {
    int getCount();
}
