/*
 * Routes the login screens' requests. Password or SMS login, third-party login and password change
 * go to PublicApiService, while sending an SMS code goes to module_common's CommentApi. Each
 * method gets a fresh service from RetrofitManager and returns the Observable without subscribing
 * to it.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.bean.LoginBean;
import com.baijiayun.weilin.module_public.mvp.contract.LoginController;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.network.RetrofitManager;

public class LoginModel implements LoginController.LoginModel {

    @Override
    public Observable<Result<LoginBean>> getLogin(Map<String, String> map) {
        return RetrofitManager.getInstance().create(PublicApiService.class).login(map);
    }

    @Override
    public Observable<Result> sendCode(String phone, String type) {
        // Passes phone and type to CommentApi.getSmsCode in the same order and unchanged.
        return RetrofitManager.getInstance().create(CommentApi.class).getSmsCode(phone, type);
    }

    @Override
    public Observable<Result<LoginBean>> OauthsLogin(Map<String, String> map) {
        // Posts the caller's map to api/app/appOauths and answers with the same LoginBean type as
        // getLogin.
        return RetrofitManager.getInstance().create(PublicApiService.class).oauthLogin(map);
    }

    @Override
    public Observable<Result> changePwd(Map<String, String> map) {
        return RetrofitManager.getInstance().create(PublicApiService.class).changePassword(map);
    }
}
