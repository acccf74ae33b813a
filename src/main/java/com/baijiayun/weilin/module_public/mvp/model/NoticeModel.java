/*
 * Fetches the newest notice with a GET that takes no parameters and returns the Observable
 * unsubscribed.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.bean.NewestNoticeBean;
import com.baijiayun.weilin.module_public.mvp.contract.NoticeContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class NoticeModel implements NoticeContract.INoticeModel {

    @Override
    public Observable<Result<NewestNoticeBean>> getNoticeInfo() {
        return RetrofitManager.getInstance().create(PublicApiService.class).getNewestNotice();
    }
}
