/*
 * Backs the promotion screen. It checks whether the user is already a promoter, makes the user
 * one, and loads the agreement text. The agreement is the only call whose result is reshaped
 * before it reaches the presenter.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.mvp.contract.PromotionContact;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class PromotionModel implements PromotionContact.IPromotionModel {

    private PublicApiService api() {
        return RetrofitManager.getInstance().create(PublicApiService.class);
    }

    @Override
    public Observable<Result<JsonObject>> becomePromoter() {
        return api().becomePromoter();
    }

    @Override
    public Observable<Result<JsonObject>> checkIsBecome() {
        return api().checkPromoter();
    }

    /**
     * The agreement's text.
     */
    @Override
    public Observable<String> getPromotionProtocol() {
        // map(Result::getData) drops the Result wrapper, so subscribers receive only the agreement
        // text and cannot see the response status.
        return api().getPromotionAgreement().map(Result::getData);
    }
}
