/*
 * Drives the study-history screen: loading the records, deleting a batch of them, and starting
 * playback of one record. getStudyRecord flattens a date-keyed map from the server into one list
 * and marks the first record of each date with that date. deleteStudyRecord sends the ids as one
 * comma-joined string. getBjyToken fetches a video token for a record's course and then launches
 * the player. Every subscription goes through addSubscribe.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_user.bean.StudyRecordItem;
import com.baijiayun.weilin.module_user.bean.response.StudyRecordRes;
import com.baijiayun.weilin.module_user.mvp.contract.StudyRecordContract;
import com.baijiayun.weilin.module_user.mvp.model.StudyRecordModel;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.VideoLauncher;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.http.observer.ResultObserver;

public class StudyRecordPresenter extends StudyRecordContract.IStudyRecordPresenter {
    /**
     * Shared API object used for the video-token request.
     */
    private final RemoteApi mCommonModel;

    public StudyRecordPresenter(StudyRecordContract.IStudyRecordView iStudyRecordView) {
        mView = iStudyRecordView;
        mModel = new StudyRecordModel();
        mCommonModel = new RemoteApi();
    }

    @Override
    public void deleteStudyRecord(List<StudyRecordItem> studyRecordItems) {
        // The ids are joined with commas and then the trailing comma is removed. Example: ids 3, 7
        // and 9 give "3,7,9," and then "3,7,9". The list must hold at least one item, because on
        // an empty list deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        StringBuilder builder = new StringBuilder();
        for (StudyRecordItem studyRecordItem : studyRecordItems) {
            builder.append(studyRecordItem.getId());
            builder.append(",");
        }
        builder.deleteCharAt(builder.length()-1);
        RetrofitManager.getInstance().request(mModel.deleteStudyRecord(builder.toString()), new HttpObserver<Result>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.closeLoadV();
            }

            @Override
            public void onSuccess(Result result) {
                // Success only shows a toast and closes the dialog; this method does not refresh
                // the displayed list.
                mView.showToastMsg("删除成功！");
                mView.closeLoadV();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getBjyToken(StudyRecordItem item) {
        // A logged-in user is required. The token is requested with the record's type id as the
        // class number and with the current user's phone.
        UserLoginBean bean = UserLoginManager.getInstance().getCurrentUser();
        String classNumid = String.valueOf(item.getTypeId());
        // No onPreRequest is overridden here, so this method does not open the dialog that it
        // closes in onFail and onSuccess.
        RetrofitManager.getInstance().request(mCommonModel.getVideoToken(classNumid,bean.getUserPhone()), new ResultObserver<Result<BjyTokenBean>>() {
            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<BjyTokenBean> decryRes) {
                mView.closeLoadV();
                // The player receives the token list from the response, plus the record's title,
                // course type, class id and chapter id as a string.
                VideoLauncher.launchVideo(decryRes.getData().getList(),item.getTitle(),item.getCourseType(),classNumid,String.valueOf(item.getChapterId()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getStudyRecord() {
        RetrofitManager.getInstance().request(mModel.getStudyRecord(), new HttpObserver<StudyRecordRes>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(StudyRecordRes studyRecordBeanList) {
                // The data is cast to Gson's LinkedTreeMap, which keeps insertion order, so the
                // dates stay in the order they were parsed. Each key is a date and each value is
                // the list of records for that date.
                LinkedTreeMap<String, List<StudyRecordItem>> record = (LinkedTreeMap<String, List<StudyRecordItem>>) studyRecordBeanList.getData();
                List<StudyRecordItem> list = new ArrayList<>();
                for (Map.Entry<String, List<StudyRecordItem>> entry : record.entrySet()) {
                    String key = entry.getKey();
                    List<StudyRecordItem> value = entry.getValue();
                    // Null or empty groups are skipped, and only the first item of each group gets
                    // the date. Example: {"d1": [a, b], "d2": [], "d3": [c]} gives [a, b, c], with
                    // a carrying d1 and c carrying d3.
                    if (value != null && value.size() > 0) {
                        value.get(0).setDate(key);
                        list.addAll(value);
                    }
                }
                mView.showStudyRecord(list);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
