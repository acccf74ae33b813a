/*
 * Fetches study helper data from HttpApiService getStudyHelperData with no arguments and returns
 * the raw StudyHelperRes Observable, which is not wrapped in the Result type that several other
 * models use.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.weilin.module_user.bean.response.StudyHelperRes;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.StudyHelperContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class StudyHeplerModel implements StudyHelperContract.IStudyHelperModel {

    @Override
    public Observable<StudyHelperRes> getStudyHelperData() {
        return RetrofitManager.getInstance().create(HttpApiService.class).getStudyHelperData();
    }
}
