package com.baijiayun.weilin.module_user.bean;

/**
 * A college found by the college search (api/study/getCollege).
 */
public class UniversityBean {
    /**
     * The college's name; it is the only field kept from a search result.
     */
    private String name;

    public String getName() {
        return name;
    }
}
