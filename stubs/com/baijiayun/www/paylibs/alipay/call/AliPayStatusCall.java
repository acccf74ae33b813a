/*
 * Stand-in for the payment wrapper's Alipay result callback (the Alipay SDK can't be had; see
 * PayStandIn).
 */
package com.baijiayun.www.paylibs.alipay.call;

public interface AliPayStatusCall {
    void getPayAliPayStatus(String message, boolean success);
}
