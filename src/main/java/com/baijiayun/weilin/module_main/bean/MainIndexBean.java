package com.baijiayun.weilin.module_main.bean;

/**
 * One tab of the home page (api/module/one): its id is the rel_id of that tab's module list.
 */
public class MainIndexBean {
    /**
     * Only parsing sets these fields. A missing id stays 0 and then selects no module list.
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
