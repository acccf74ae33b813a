/*
 * Plain holder of a title, id, banner source and small_routine values, with a getEmpty factory
 * that marks a placeholder instance through the isEmpty flag.
 */
package com.baijiayun.weilin.module_main.bean;

public class DiscoveryBean {

    private String small_routine_url;
    private String banner_src;
    private String title;
    private int id;
    private String small_routine_id;
    /**
     * No setter exists; within this class only getEmpty sets it to true.
     */
    private boolean isEmpty = false;

    /**
     * The placeholder keeps every other field at its default: null strings and id 0.
     */
    public static DiscoveryBean getEmpty() {
        DiscoveryBean bean = new DiscoveryBean();
        bean.isEmpty = true;
        return bean;
    }

    public String getBanner_src() {
        return banner_src;
    }

    public int getId() {
        return id;
    }

    public String getSmall_routine_id() {
        return small_routine_id;
    }

    public String getSmall_routine_url() {
        return small_routine_url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setBanner_src(String banner_src) {
        this.banner_src = banner_src;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSmall_routine_id(String small_routine_id) {
        this.small_routine_id = small_routine_id;
    }

    public void setSmall_routine_url(String small_routine_url) {
        this.small_routine_url = small_routine_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
