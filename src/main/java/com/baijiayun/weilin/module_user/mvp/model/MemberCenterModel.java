/*
 * Requests member information for the given user id from HttpApiService getMemberInfo and returns
 * the Observable unchanged; the id is passed through as is, with no null or empty check here.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.MemberBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.MemberCenterContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class MemberCenterModel implements MemberCenterContract.IMemberCenterModel {
    @Override
    public Observable<Result<MemberBean>> getMemberInfo(String userId) {
        return RetrofitManager.getInstance().create(HttpApiService.class).getMemberInfo(userId);
    }
}
