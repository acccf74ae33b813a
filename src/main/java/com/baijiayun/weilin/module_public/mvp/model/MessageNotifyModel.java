/*
 * Fetches one page of notice messages of a given type by forwarding type and page unchanged to
 * getNoticeMessages. The result stays a ListItemResult, so the caller unwraps the page itself.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.bean.MessageBean;
import com.baijiayun.weilin.module_public.mvp.contract.MessageNotifyController;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class MessageNotifyModel implements MessageNotifyController.MessageNotifyModel {

    @Override
    public Observable<ListItemResult<MessageBean>> getMessage(int type, int page) {
        return RetrofitManager.getInstance().create(PublicApiService.class).getNoticeMessages(type, page);
    }
}
