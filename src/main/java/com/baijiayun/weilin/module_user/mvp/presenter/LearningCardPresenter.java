/*
 * Fetches the user's learning card list through the shared Retrofit manager and routes the result
 * to the view. A loading view is shown before the request, an error view plus a toast on failure,
 * and either an empty state or the list on success. The request's disposable is handed to
 * addSubscribe.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.LearningCardBean;
import com.baijiayun.weilin.module_user.mvp.contract.LearningCardContract;
import com.baijiayun.weilin.module_user.mvp.model.LearningCardModel;

import java.util.List;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class LearningCardPresenter extends LearningCardContract.ILearningCardPresenter {
    /**
     * Binds the view and creates the model; both fields are inherited from the contract base
     * class, since neither is declared here.
     */
    public LearningCardPresenter(LearningCardContract.ILearningCardView iLearningCardView) {
        mView = iLearningCardView;
        mModel = new LearningCardModel();
    }

    @Override
    public void getLearningCardInfo() {
        RetrofitManager.getInstance().request(mModel.getLearningCardInfo(), new HttpObserver<Result<List<LearningCardBean>>>() {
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
            public void onSuccess(Result<List<LearningCardBean>> listResult) {
                List<LearningCardBean> data = listResult.getData();
                // A null list and an empty list are treated alike, so dataSuccess only ever
                // receives a non-empty list.
                if (data==null || data.size()==0){
                    mView.showNoData();
                }else {
                    mView.dataSuccess(data);
                }
            }

            // Nothing happens on completion and the loading view is never closed explicitly here,
            // so each outcome branch above must update the screen itself.
            @Override
            public void onComplete() {

            }
        });
    }
}
