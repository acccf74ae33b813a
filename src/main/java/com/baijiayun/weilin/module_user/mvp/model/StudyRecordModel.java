/*
 * Reads and deletes the user's study records through HttpApiService: getStudyRecord returns a
 * StudyRecordRes Observable, while deleteStudyRecord sends one category id and returns a plain
 * Result.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.response.StudyRecordRes;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.StudyRecordContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class StudyRecordModel implements StudyRecordContract.IStudyRecordModel {

    @Override
    public Observable<StudyRecordRes> getStudyRecord() {
        return RetrofitManager.getInstance().create(HttpApiService.class).getStudyRecord();
    }

    @Override
    public Observable<Result> deleteStudyRecord(String category_id) {
        // category_id is passed through unchanged, so the caller must do any null or empty check.
        return RetrofitManager.getInstance().create(HttpApiService.class).deleteStudyRecord(category_id);
    }
}
