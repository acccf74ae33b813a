/*
 * Stand-in for the payment wrapper's Alipay manager (the Alipay SDK can't be had): the payment is
 * made through PayStandIn, which answers not paid unless a test has set otherwise, and the result
 * goes to the request's callback.
 */
package com.baijiayun.www.paylibs.alipay;

import com.baijiayun.www.paylibs.PayStandIn;

public class AliPayManager {
    private static final AliPayManager INSTANCE = new AliPayManager();

    public static AliPayManager getInstance() {
        return INSTANCE;
    }

    public void sendPay(AliPayConfig config) {
        PayStandIn.pay(config.activity, "out_trade_no", tradeNumber(config.signedOrder), paid -> {
            if (config.call != null) {
                config.call.getPayAliPayStatus(paid ? "支付成功" : "支付未完成", paid);
            }
        });
    }

    /** The out_trade_no field of the signed order string (fields joined by '&'). */
    private static String tradeNumber(String signedOrder) {
        if (signedOrder == null) {
            return null;
        }
        for (String pair : signedOrder.split("&")) {
            if (pair.startsWith("out_trade_no=")) {
                return pair.substring("out_trade_no=".length());
            }
        }
        return null;
    }
}
