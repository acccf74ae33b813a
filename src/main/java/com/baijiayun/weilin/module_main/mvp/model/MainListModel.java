/*
 * Loads one page of home list data for the list presenter.
 */
package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.HomeNewBean;
import com.baijiayun.weilin.module_main.mvp.contract.MainListContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class MainListModel implements MainListContract.IMainListModel {
    @Override
    public Observable<Result<HomeNewBean>> getHomeNewInfo(int type, int page, int limit) {
        // type, page and limit pass through in order, with a fixed 4 inserted as the second
        // argument, so callers cannot change that value through this model.
        return RetrofitManager.getInstance().create(MainApiService.class).getMainList(type, 4, page, limit);
    }
}
