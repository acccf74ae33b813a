/*
 * Stand-in for the payment wrapper's WeChat Pay request (the WeChat SDK can't be had; see
 * PayStandIn): of the prepay fields the app's server answered with, the stand-in pays by the
 * prepay id; the others are signed for the WeChat app, which is not here.
 */
package com.baijiayun.www.paylibs.wxpay;

import android.app.Activity;

public class WxPayConfig {
    final String prepayid;

    private WxPayConfig(Builder builder) {
        prepayid = builder.prepayid;
    }

    public static class Builder {
        private String prepayid;

        public Builder with(Activity activity) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setNoncestr(String noncestr) {
            return this;
        }

        public Builder setPackagex(String packagex) {
            return this;
        }

        public Builder setPartnerid(String partnerid) {
            return this;
        }

        public Builder setPrepayid(String prepayid) {
            this.prepayid = prepayid;
            return this;
        }

        public Builder setSign(String sign) {
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            return this;
        }

        public WxPayConfig builder() {
            return new WxPayConfig(this);
        }
    }
}
