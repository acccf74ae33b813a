/*
 * Forwards the feedback form map unchanged to HttpApiService setFeedBack and returns its
 * Observable. FeedBackPresenter runs it through RetrofitManager and gives the Result to the view.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.FeedbackBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.FeedBackContract;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;

public class FeedBackModel implements FeedBackContract.FeedBackModel {

    @Override
    public Observable<Result<FeedbackBean>> setOpinion(Map<String,String> map) {
        return RetrofitManager.getInstance().create(HttpApiService.class).setFeedBack(map);
    }
}
