/*
 * Holds one titled group of UserItemConfig entries, a title plus an ArrayList of items, with plain
 * accessors; both stay null until set.
 */
package com.baijiayun.weilin.module_main.bean;

import java.util.ArrayList;

public class UserConfig {

    private String title;
    private ArrayList<UserItemConfig> itemList;

    public ArrayList<UserItemConfig> getItemList() {
        return itemList;
    }

    public String getTitle() {
        return title;
    }

    public void setItemList(ArrayList<UserItemConfig> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
