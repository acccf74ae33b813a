/*
 * Supplies the search model for the shared search template. It forwards the keyword to
 * MainApiService.getSearch and returns that Result-wrapped SearchBean Observable, adding no
 * mapping or threading.
 */
package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.SearchBean;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.template.search.SearchContract;

public class CourseSearchModel implements SearchContract.SearchModel<SearchBean> {
    @Override
    public Observable<Result<SearchBean>> getList(String key) {
        return RetrofitManager.getInstance().create(MainApiService.class).getSearch(key);
    }
}
