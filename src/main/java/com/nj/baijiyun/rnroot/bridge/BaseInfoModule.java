/*
 * Exposes the stored user's token to React Native JavaScript as the WLBaseInfoModule module.
 */
package com.nj.baijiyun.rnroot.bridge;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.helper.UserLoginManager;

public class BaseInfoModule extends ReactContextBaseJavaModule {
    public BaseInfoModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "WLBaseInfoModule";
    }

    @ReactMethod
    public void getToken(Promise promise){
        Logger.log("getToken");
        // Resolves with the token prefixed by "zywx", or an empty string when no user is stored;
        // the promise is never rejected, so JS reads logged out as an empty result.
        if(UserLoginManager.getInstance().getCurrentUser()!=null){
            promise.resolve("zywx"+ UserLoginManager.getInstance().getCurrentUser().getUserToken());
        }else {
            promise.resolve("");
        }
    }
}
