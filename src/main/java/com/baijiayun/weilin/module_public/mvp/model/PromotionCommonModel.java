/*
 * Fetches one page of promotion items for a tab type and passes type, page and limit straight to
 * getPromotionList. There, type goes into the path, and page and limit go into the query.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.bean.PromotionBean;
import com.baijiayun.weilin.module_public.mvp.contract.PromotionCommonContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class PromotionCommonModel implements PromotionCommonContract.IPromotionCommonModel {

    @Override
    public Observable<ListItemResult<PromotionBean>> getPromotionList(int type, int page, int limit) {
        return RetrofitManager.getInstance().create(PublicApiService.class).getPromotionList(type, page, limit);
    }
}
