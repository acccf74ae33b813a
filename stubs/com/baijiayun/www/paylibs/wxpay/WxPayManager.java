/*
 * Stand-in for the payment wrapper's WeChat Pay manager (the WeChat SDK and app can't be had): the
 * payment is made through PayStandIn, which answers not paid unless a test has set otherwise, and
 * the result is posted on RxBus as the wrapper does: RxPayMessage 901 paid, 902 not paid.
 */
package com.baijiayun.www.paylibs.wxpay;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxPayMessage;
import com.baijiayun.www.paylibs.PayStandIn;

public class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public void sendPay(WxPayConfig config) {
        PayStandIn.pay(config.activity, "prepay_id", config.prepayid,
                paid -> RxBus.getInstanceBus().post(new RxPayMessage(paid ? 901 : 902)));
    }
}
