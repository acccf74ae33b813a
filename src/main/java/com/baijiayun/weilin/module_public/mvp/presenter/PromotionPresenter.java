/*
 * Manages the promoter state of the user. checkIsBecome asks whether the user is already a
 * promoter. A status of 200 stores the promoter id and loads the promotion info, and error code
 * 210 shows the protocol dialog instead. becomePromoter registers the user, stores the returned id
 * and loads the info. getShareInfo sends the stored id, so one of those two calls should succeed
 * before sharing. Each request registers its disposable through addSubscribe and shows or closes
 * the loading view around the call.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.weilin.module_public.mvp.contract.PromotionContact;
import com.baijiayun.weilin.module_public.mvp.model.PromotionModel;
import com.google.gson.JsonObject;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class PromotionPresenter extends PromotionContact.APromotionPresenter {

    /**
     * Supplies the share-info request, separate from the promotion model held in mModel.
     */
    private RemoteApi mCommonModel;
    /**
     * Stays 0 until becomePromoter or checkIsBecome reads an id from a response, and is sent as
     * the last argument of the share-info request.
     */
    private int deneralizeId;

    public PromotionPresenter(PromotionContact.IPromotionView mView) {
        this.mView = mView;
        mModel = new PromotionModel();
        mCommonModel = new RemoteApi();
    }

    @Override
    public void becomePromoter() {
        RetrofitManager.getInstance().request(((PromotionContact.IPromotionModel) mModel).becomePromoter(), new HttpObserver<Result<JsonObject>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<JsonObject> result) {
                JsonObject data = result.getData();
                // Without an "id" key the previous value is kept, but the promotion info is still
                // loaded.
                if (data.has("id")) {
                    deneralizeId = data.get("id").getAsInt();
                }
                mView.closeLoadV();
                mView.loadPromotionInfo();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void checkIsBecome() {
        RetrofitManager.getInstance().request(((PromotionContact.IPromotionModel) mModel).checkIsBecome(), new HttpObserver<Result<JsonObject>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<JsonObject> jsonObjectResult) {
                //检测成功，正常获取推广信息
                if (jsonObjectResult.getStatus() == 200) {
                    JsonObject data=jsonObjectResult.getData();
                    // This response names the id "deneralize_id", while becomePromoter reads "id".
                    if (data.has("deneralize_id")) {
                        deneralizeId = data.get("deneralize_id").getAsInt();
                    }
                    mView.loadPromotionInfo();
                    mView.closeLoadV();
                }
            }

            @Override
            public void onFail(ApiException e) {
                //错误码210时显示协议
                if (e.getErrorCode() == 210) {
                    mView.showProtocolDialog();
                    mView.closeLoadV();
                } else {
                    mView.closeLoadV();
                    mView.showToastMsg(e.getMessage());
                    mView.failLoad();
                }
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Requests the protocol text; a non-empty string opens the protocol dialog and closes loading,
     * while an empty one makes no view call.
     */
    private void getPromotionProtocol() {
        RetrofitManager.getInstance().request(((PromotionContact.IPromotionModel) mModel).getPromotionProtocol(), new HttpObserver<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(String s) {
                if (!StringUtils.isEmpty(s)) {
                    mView.showProtocolDialog();
                    mView.closeLoadV();
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
                mView.failLoad();
            }

            @Override
            public void onPreRequest() {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getShareInfo(int promotionType, int type, int channel) {
        // The share type is mapped by getShareType, the third argument is a fixed -1, and
        // deneralizeId is whatever value the last promoter response set.
        RetrofitManager.getInstance().request(mCommonModel.getGroupShareInfo(promotionType,
                getShareType(type, channel),-1,deneralizeId),
                new HttpObserver<Result<ShareInfo>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(Result<ShareInfo> result) {
                        mView.share(result.getData());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // onFail closes the loading view itself rather than relying on onComplete.
                        mView.showToastMsg(e.getMessage());
                        mView.closeLoadV();
                    }

                    @Override
                    public void onPreRequest() {
                        mView.showLoadV();
                    }

                    @Override
                    public void onComplete() {
                        // On success the loading view is closed here after share has been called.
                        mView.closeLoadV();
                    }
                });
    }

    /**
     * Maps type 4 to 3 and returns every other type unchanged, so 4 gives 3 and 2 gives 2; channel
     * does not affect the result.
     */
    private int getShareType(int type, int channel) {
        if (type == 4)
            return 3;
        return type;
    }
}
