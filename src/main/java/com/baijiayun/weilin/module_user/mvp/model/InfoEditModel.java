/*
 * Wraps three HttpApiService calls for the study profile form: one fetches the stored extra info,
 * one updates an existing profile, and one adds a new profile with an extra argument built from a
 * token. InfoEditPresenter chooses between the update and add calls based on the current user.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.ExtraInfoBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.InfoEditContact;

import io.reactivex.Observable;

import java.util.HashMap;

import www.baijiayun.module_common.network.RetrofitManager;

public class InfoEditModel implements InfoEditContact.IInfoEditModel {
    @Override
    public Observable<Result<ExtraInfoBean>> getUserInfo() {
        return RetrofitManager.getInstance().create(HttpApiService.class).getUserInfo();
    }

    @Override
    public Observable<Result> postUserInfo(HashMap<String, String> map) {
        // Unlike addUserInfo, this call sends only the map; InfoEditPresenter does not put user_id
        // into it on this path.
        return RetrofitManager.getInstance().create(HttpApiService.class).postUserInfo(map);
    }

    @Override
    public Observable<Result> addUserInfo(HashMap<String, String> map,String token) {
        // The second argument is always "zywx" with token appended, for example "zywx" + "A1"
        // gives "zywxA1".
        return RetrofitManager.getInstance().create(HttpApiService.class).addUserInfo(map,"zywx" + token);
    }
}
