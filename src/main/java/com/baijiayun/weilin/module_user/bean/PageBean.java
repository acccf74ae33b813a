/*
 * Generic page of results: the items as a List<T>, an int total, and the current page kept as a
 * String.
 */
package com.baijiayun.weilin.module_user.bean;

import java.util.List;


/**
 * T is the element type of list only; total and current_page hold the same types for every T.
 */
public class PageBean<T> {
    private String current_page;
    private int total;
    private List<T> list;

    public String getCurrent_page() {
        return current_page;
    }

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
