/*
 * Searches colleges by keyword through HttpApiService getCollege, passing the caller's page number
 * and a fixed page size of 20, and returns the Observable of the paged list.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.weilin.module_user.bean.UniversityBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.UniversitySelectContact;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class UniversitySelectModel implements UniversitySelectContact.IUniversitySelectModel {
    @Override
    public Observable<ListItemResult<UniversityBean>> getCollege(String keywords, int page) {
        return RetrofitManager.getInstance().create(HttpApiService.class).getCollege(keywords,page,20);
    }
}
