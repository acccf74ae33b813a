/*
 * Provides notice data for the message presenter: a paged list, a single notice by id, and a
 * mark-all-read call. Each one is created through RetrofitManager and returned as the service's
 * own Observable.
 */
package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.MessageListBean;
import com.baijiayun.weilin.module_main.mvp.contract.MessageContract;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class MessageModel implements MessageContract.IMessageModel {
    @Override
    public Observable<ListItemResult<MessageListBean.ListBean>> getMainNoticeList(int page, int limit) {
        return RetrofitManager.getInstance()
                .create(MainApiService.class)
                .getNoticeList(0, limit);
    }

    @Override
    public Observable<ListItemResult<MessageListBean.ListBean>> getMainNoticeInfo(int id) {
        // One notice still comes back as a ListItemResult, the same wrapper as a list page, so it
        // fits the refresh-list types.
        return RetrofitManager.getInstance()
                .create(MainApiService.class)
                .getNoticeInformation(id);
    }

    @Override
    public Observable<JsonElement> clearMsg() {
        // Returns a raw JsonElement, so callers read the response without a typed bean.
        return RetrofitManager.getInstance()
                .create(MainApiService.class)
                .clearMsg();
    }
}
