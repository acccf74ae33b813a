/*
 * Redeems a learning card and keeps track of the delivery address chosen for it.
 * handleSelectAddress stores an address and shows it in a dialog, cancelConvert forgets it, and
 * convertLearningCard sends the stored address id, if there is one, with the card password. A
 * failure either opens the set-address dialog or shows a toast.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.mvp.contract.LearningCardConvertContract;
import com.baijiayun.weilin.module_user.mvp.model.LearningCardConvertModel;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class LearningCardConvertPresenter extends LearningCardConvertContract.ILearningCardConvertPresenter {
    /**
     * Null until handleSelectAddress runs, and null again after cancelConvert; while it is null,
     * no address_id is sent.
     */
    private AddressBean selectedAddress;

    public LearningCardConvertPresenter(LearningCardConvertContract.ILearningCardConvertView mView) {
        this.mView = mView;
        mModel = new LearningCardConvertModel();
    }

    @Override
    public void convertLearningCard(String password) {
        // For example, an address whose getId() is 5 is sent as "5".
        String addressId = selectedAddress == null ? null : String.valueOf(selectedAddress.getId());
        RetrofitManager.getInstance().request(mModel.convertLearningCard(password, addressId), new HttpObserver<Result>() {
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
                // error code 210 asks the user to set an address first
                if (e.getErrorCode() == 210) {
                    mView.showSetAddressDialog();
                } else {
                    mView.showToastMsg(e.getMessage());
                }

                mView.closeLoadV();
            }

            @Override
            public void onSuccess(Result result) {
                // On success the loader is not closed here; onComplete closes it.
                mView.convertSuccess();
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }

    @Override
    public void cancelConvert() {
        selectedAddress = null;
    }

    @Override
    public void handleSelectAddress(AddressBean item) {
        selectedAddress = item;
        mView.showAddressDialog(item);
    }
}
