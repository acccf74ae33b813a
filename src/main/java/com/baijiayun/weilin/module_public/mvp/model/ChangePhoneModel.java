/*
 * Covers the two requests behind changing the phone number. verifyCode checks an SMS code through
 * module_common's CommentApi, and changePhone submits the old and new numbers through
 * PublicApiService.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.mvp.contract.ChangePhoneContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.network.RetrofitManager;

public class ChangePhoneModel implements ChangePhoneContract.IChangePhoneModel {

    @Override
    public Observable<Result> verifyCode(String type, String mobile, String code) {
        // Reorders the arguments: CommentApi.verifyCode takes mobile, code, then type, while this
        // method takes type first.
        return RetrofitManager.getInstance().create(CommentApi.class).verifyCode(mobile, code, type);
    }

    @Override
    public Observable<Result> changePhone(String phone, String mobile, String code, String captchaVerifyParam) {
        return RetrofitManager.getInstance().create(PublicApiService.class).changePhone(phone, mobile, code, captchaVerifyParam);
    }
}
