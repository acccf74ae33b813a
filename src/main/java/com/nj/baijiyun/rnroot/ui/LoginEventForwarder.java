/*
 * Forwards login and logout events from the RxBus login stream to the JavaScript side of a host
 * fragment as a "Login" device event.
 */
package com.nj.baijiyun.rnroot.ui;

import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import io.reactivex.functions.Consumer;

class LoginEventForwarder implements Consumer<RxLoginBean> {
    /**
     * Read on each event, so a delegate created after subscription is still picked up.
     */
    final BaseRnFragment host;

    LoginEventForwarder(BaseRnFragment host) {
        this.host = host;
    }

    @Override
    public void accept(RxLoginBean bean) throws Exception {
        int loginType = bean.getLoginType();
        // 1002 为登录，99 为退出登录
        if(loginType== 1002||loginType==99) {
            // Events arriving before the host fragment's delegate and its React context exist are
            // dropped; other login types are dropped.
            if (host.reactDelegate == null) {
                return;
            }
            ReactContext context = host.reactDelegate.getReactInstanceManager().getCurrentReactContext();
            if (context == null) {
                return;
            }
            // The payload is a boolean: a bean with type 1002 emits true, and one with type 99
            // emits false.
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("Login", loginType == 1002);
        }
    }
}
