/*
 * Fetches the user's learning card list from HttpApiService getLearningCardInfo with no
 * parameters, leaving subscription and error handling to the presenter that calls it.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.LearningCardBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.LearningCardContract;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.network.RetrofitManager;

public class LearningCardModel implements LearningCardContract.ILearningCardModel {
    @Override
    public Observable<Result<List<LearningCardBean>>> getLearningCardInfo() {
        return RetrofitManager.getInstance().create(HttpApiService.class).getLearningCardInfo();
    }
}
