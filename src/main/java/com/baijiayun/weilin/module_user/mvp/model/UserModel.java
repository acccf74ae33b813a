/*
 * Groups the user profile requests sent through HttpApiService: updating fields, loading one user,
 * uploading a head image, bindWx and unBindWx, and switching message notifications. Each method
 * returns the service's Observable, so presenters subscribe and handle the results. A helper also
 * wraps a string as a text/plain request body.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.UserContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import www.baijiayun.module_common.network.RetrofitManager;

public class UserModel implements UserContract.UserModel {
    @Override
    public Observable<JsonObject> updateUserInfo(Map<String,String> map) {
        return RetrofitManager.getInstance().create(HttpApiService.class).update(map);
    }

    @Override
    public Observable<Result<UserBean>> getUserInfo(String id) {
        return RetrofitManager.getInstance().create(HttpApiService.class).showOne(id);
    }

    @Override
    public Observable<JsonObject> uploadHeadImg(int userId, String img) {
        return RetrofitManager.getInstance().create(HttpApiService.class).uploadHeadImg(userId,img);
    }

    @Override
    public Observable<Result> bindWx(String openId,String accessToken) {
        // The third argument is always "2"; only openId and accessToken vary from call to call.
        return RetrofitManager.getInstance().create(HttpApiService.class).bindWx(openId,accessToken,"2");
    }

    @Override
    public Observable<Result> unBindWx() {
        return RetrofitManager.getInstance().create(HttpApiService.class).unBindWx();
    }

    @Override
    public Observable<Result> handleMsgNotifyChanged(boolean enable) {
        // The flag is inverted: enable true sends 0 and enable false sends 1.
        return RetrofitManager.getInstance().create(HttpApiService.class).handleMsgNotifyChanged(enable ? 0 : 1);
    }

    public RequestBody toRequestBodyOfText(String paramContent) {
        // A null argument becomes an empty body instead of being passed to RequestBody.create.
        if (paramContent == null) {
            paramContent = "";
        }
        MediaType paramMediaType = MediaType.parse("text/plain");
        return RequestBody.create(paramMediaType, paramContent);
    }
}
