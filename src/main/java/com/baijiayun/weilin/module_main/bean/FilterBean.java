/*
 * Pairs a name with a list of FilterItem values; both constructors store what they get, so the
 * no-argument form starts with a null name and list.
 */
package com.baijiayun.weilin.module_main.bean;

import java.util.List;

public class FilterBean {

    private String name;
    private List<FilterItem> filter;

    public FilterBean() {
    }

    public List<FilterItem> getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }

    public void setFilter(List<FilterItem> filter) {
        this.filter = filter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FilterBean(String name, List<FilterItem> filter) {
        this.name = name;
        this.filter = filter;
    }
}
