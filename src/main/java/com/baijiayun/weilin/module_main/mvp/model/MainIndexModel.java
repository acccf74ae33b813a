/*
 * Backs the home index presenter with two network calls that share no state. Each call builds a
 * MainApiService from RetrofitManager and returns the service's Observable without mapping it.
 */
package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.MainIndexBean;
import com.baijiayun.weilin.module_main.bean.MainNoticeBean;
import com.baijiayun.weilin.module_main.mvp.contract.MainIndexContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class MainIndexModel implements MainIndexContract.IMainIndexModel {
    @Override
    public Observable<ListResult<MainIndexBean>> getMainIndex() {
        // Maps the contract's getMainIndex onto the service's getMainIndexList, keeping the
        // ListResult wrapper the contract declares.
        return RetrofitManager.getInstance().create(MainApiService.class).getMainIndexList();
    }

    @Override
    public Observable<Result<MainNoticeBean>> getMainNoticeUnreadNum() {
        return RetrofitManager.getInstance().create(MainApiService.class).getMainNoticeUnreadNum();
    }
}
