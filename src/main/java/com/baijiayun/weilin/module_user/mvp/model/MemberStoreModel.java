/*
 * Places an order by passing the caller's parameter map unchanged to HttpApiService downOrder,
 * returning an Observable of a ListResult of DownOrderData; the caller alone chooses the map's
 * keys.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.basic.bean.DownOrderData;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.MemberStoreContract;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class MemberStoreModel implements MemberStoreContract.IMemberStoreModel {
    @Override
    public Observable<ListResult<DownOrderData>> downOrder(Map<String, String> map) {
        return RetrofitManager.getInstance().create(HttpApiService.class).downOrder(map);
    }
}
