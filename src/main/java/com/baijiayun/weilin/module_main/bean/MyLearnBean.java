/*
 * Holds the data for a learning page: a list of course categories and a list of MyLearnItemBean
 * entries. Each list stays null until it is set.
 */
package com.baijiayun.weilin.module_main.bean;

import java.util.List;

/**
 * 我的学习
 */
public class MyLearnBean {
    private List<CourseClassifyBean> classify;
    private List<MyLearnItemBean> list;

    public List<CourseClassifyBean> getClassify() {
        return classify;
    }

    public List<MyLearnItemBean> getList() {
        return list;
    }

    public void setClassify(List<CourseClassifyBean> classify) {
        this.classify = classify;
    }

    public void setList(List<MyLearnItemBean> list) {
        this.list = list;
    }
}
