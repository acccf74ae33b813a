package com.baijiayun.weilin.module_main.bean;

/**
 * One choice of a filter group.
 */
public class FilterItem {
    /**
     * Only parsing fills these fields. There are no setters, so a missing id stays 0.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
