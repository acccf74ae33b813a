/*
 * Carries a home-page section heading: ids, title, subtitle, a type code, a related id and a
 * "more" string. It also carries a view type that it reports through ViewTypeInterface.
 */
package com.baijiayun.weilin.module_main.bean;

import www.baijiayun.module_common.bean.ViewTypeInterface;

/**
 * 展示标题的 bean
 */
public class HomeModelTitleBean implements ViewTypeInterface {

    private int id;
    private int module_id;
    private String title;
    private String sub_title;
    private int type;
    private int rel_id;
    private String more;
    /**
     * Nothing here derives this from the other fields, so callers must call setViewType, or
     * getViewType reports the default 0.
     */
    private int viewType;

    public int getId() {
        return id;
    }

    public int getModule_id() {
        return module_id;
    }

    public String getMore() {
        return more;
    }

    public int getRel_id() {
        return rel_id;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns whatever setViewType stored, so the code that builds the bean chooses the value; it
     * is not computed from type.
     */
    @Override
    public int getViewType() {
        return viewType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setRel_id(int rel_id) {
        this.rel_id = rel_id;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
