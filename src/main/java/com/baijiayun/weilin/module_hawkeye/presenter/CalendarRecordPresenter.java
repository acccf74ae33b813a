/*
 * Uploads a recorded audio file in three chained steps: fetch OSS credentials, upload the file to
 * OSS with them, then report the file name, calendar id and duration to the server. uploadRecord
 * is the only entry point, and each step starts the next from its success callback. A
 * non-cancelable loading view is shown before the credential and report requests. It is closed
 * when the report succeeds or any step fails, and on success the view is also told to finish.
 */
package com.baijiayun.weilin.module_hawkeye.presenter;

import android.annotation.SuppressLint;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.weilin.module_hawkeye.OssHelpler;
import com.baijiayun.weilin.module_hawkeye.bean.OssToken;
import com.baijiayun.weilin.module_hawkeye.contact.CalendarRecordContact;
import com.baijiayun.weilin.module_hawkeye.model.CalendarRecordModel;
import com.nj.baijiayun.logger.log.Logger;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CalendarRecordPresenter extends CalendarRecordContact.ICalendarRecordPresenter {

    public CalendarRecordPresenter(CalendarRecordContact.ICalendarRecordView mView) {
        this.mView = mView;
        this.mModel = new CalendarRecordModel();
    }

    private void getUploadSts(File file, String calendar_id, int audio_time) {
        RetrofitManager.getInstance().request(mModel.getUploadSts(), new HttpObserver<Result<OssToken>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            // Once credentials arrive, the OSS upload runs synchronously inside Observable.create
            // when subscribed, and RxJava routes any exception thrown by uploadFile to the error
            // consumer below. The RetrofitManager transformer is applied as for network calls.
            @Override
            @SuppressLint("CheckResult")
            public void onSuccess(Result<OssToken> result) {
                //上传文件
                Observable.<PutObjectResult>create(emitter -> emitter.onNext(OssHelpler.uploadFile(AppUtils.getContext(), file, result.getData())))
                        .compose(RetrofitManager.createTransformer()).subscribe(new Consumer<PutObjectResult>() {
                    // When the upload emits, the server is told the file's bare name, not its
                    // path, as the object.
                    @Override
                    public void accept(PutObjectResult uploadResult) throws Exception {
                        //通知服务器
                        upload(file.getName(), calendar_id, audio_time);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed OSS upload is logged, told to the user, and the loading view
                        // opened in onPreRequest is closed.
                        Logger.e(e);
                        if (mView != null) {
                            mView.showToastMsg(e.getMessage());
                            mView.closeLoadV();
                        }
                    }
                });
            }

            @Override
            public void onFail(ApiException e) {
                if (mView != null) {
                    mView.showToastMsg(e.getMessage());
                    mView.closeLoadV();
                }
            }

            @Override
            public void onPreRequest() {
                // Opened here and kept open through the OSS upload; it closes only on a failure or
                // after the final report.
                mView.showLoadVNotCacelable();
            }
        });
    }

    private void upload(String object, String calendar_id, int audio_time) {
        RetrofitManager.getInstance().request(mModel.uploadRecord(object, calendar_id, audio_time), new HttpObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result result) {
                if (mView != null) {
                    // Success of the report ends the chain: the view is told to finish, then the
                    // loading view is closed.
                    mView.finishWithSuccess();
                    mView.closeLoadV();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Here the loading view is closed on failure, as in the credentials step.
                if (mView != null) {
                    mView.showToastMsg(e.getMessage());
                    mView.closeLoadV();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPreRequest() {

                // Shown again although the credential step already opened it; it stays up until
                // this request succeeds or fails.
                mView.showLoadVNotCacelable();
            }
        });
    }

    @Override
    public void uploadRecord(File file, String calendar_id, int audio_time) {
        // Starts the chain; the callbacks capture the file, calendar id and duration and carry
        // them through to the final report.
        getUploadSts(file, calendar_id, audio_time);
    }
}
