/*
 * Holds one page of outline entries: current_page, limit and total describe the paging, and list
 * carries the entries as CourseDetailBean.ListBean items. It is a plain holder with no Parcelable
 * support and no checks between its fields.
 */
package com.baijiayun.weilin.module_course.bean;

import java.util.List;

public class CourseOutlineBean {

    private int current_page;
    private int limit;
    private int total;
    /**
     * Package-private, and the getter and setter share the same list object without copying.
     */
    List<CourseDetailBean.ListBean> list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLimit() {
        return limit;
    }

    public List<CourseDetailBean.ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setList(List<CourseDetailBean.ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
