package com.baijiayun.weilin.module_main.bean;

import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;

/**
 * The home list's banner row (module 2): the banners of one response, shown as one carousel.
 */
public class Model2WraperBean {
    /**
     * This stays null until setList is called. The whole list forms one row, not one row per
     * banner.
     */
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }
}
