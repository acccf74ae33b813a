/*
 * Pairs an order's details (info) with its group-buy data (group). Either field stays null when
 * Gson finds no matching key.
 */
package com.baijiayun.weilin.module_order.bean;

public class OrderInfoBean {

    private OrderInfoData info;
    private OrderGroupInfo group;

    public OrderInfoData getInfo() {
        return info;
    }

    public void setInfo(OrderInfoData info) {
        this.info = info;
    }

    public OrderGroupInfo getGroup() {
        return group;
    }

    public void setGroup(OrderGroupInfo group) {
        this.group = group;
    }
}
