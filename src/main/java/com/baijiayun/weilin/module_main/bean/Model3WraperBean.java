package com.baijiayun.weilin.module_main.bean;

import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;

/**
 * The home list's icon grid row (module 3): the entries of one response, shown as one grid.
 */
public class Model3WraperBean {
    /**
     * This stays null until setList is called. All entries fill one grid row, not a row each.
     */
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }
}
