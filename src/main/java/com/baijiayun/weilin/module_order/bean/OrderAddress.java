/*
 * Shipping address of an order with getters only; each field stays null until filled, since no
 * setter or constructor here sets it.
 */
package com.baijiayun.weilin.module_order.bean;

/**
 * 订单的收货地址
 */
public class OrderAddress {
    private String name;
    private String mobile;
    private String detailed_address;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDetailed_address() {
        return detailed_address;
    }
}
