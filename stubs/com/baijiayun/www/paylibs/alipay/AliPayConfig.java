/*
 * Stand-in for the payment wrapper's Alipay request (the Alipay SDK can't be had; see
 * PayStandIn): the signed order string from the app's server and the result callback.
 */
package com.baijiayun.www.paylibs.alipay;

import android.app.Activity;

import com.baijiayun.www.paylibs.alipay.call.AliPayStatusCall;

public class AliPayConfig {
    final String signedOrder;
    final AliPayStatusCall call;

    private AliPayConfig(Builder builder) {
        signedOrder = builder.signedOrder;
        call = builder.call;
    }

    public static class Builder {
        private String signedOrder;
        private AliPayStatusCall call;

        /** The screen paying; the stand-in shows nothing on it. */
        public Builder with(Activity activity) {
            return this;
        }

        public Builder setSignedOrder(String signedOrder) {
            this.signedOrder = signedOrder;
            return this;
        }

        public Builder setmCall(AliPayStatusCall call) {
            this.call = call;
            return this;
        }

        public AliPayConfig builder() {
            return new AliPayConfig(this);
        }
    }
}
