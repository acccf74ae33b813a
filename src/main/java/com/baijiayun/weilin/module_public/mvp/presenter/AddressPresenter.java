/*
 * Presenter for the address list screen. It loads the user's addresses, deletes one, or makes one
 * the default, each as a RetrofitManager request built from the model. Each request hands its
 * Disposable to addSubscribe. The list load moves the page between loading, empty, data and error
 * states. The two changes use ActionObserver and, only once the server confirms, give the row
 * position back to the view so it can update that row without a reload.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.mvp.contract.AddressContact;
import com.baijiayun.weilin.module_public.mvp.model.AddressModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

public class AddressPresenter extends AddressContact.IAddressPresenter {

    public AddressPresenter(AddressContact.IAddressView view) {
        this.mView = view;
        mModel = new AddressModel();
    }

    @Override
    public void handleDelete(int id, int position) {
        // id names the address on the server. position is the view's row index and is used only in
        // onSuccess, so a failed delete leaves the list unchanged.
        RetrofitManager.getInstance().request(mModel.deleteAddress(id), new ActionObserver() {
            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                mView.deleteAddress(position);
            }
        });
    }

    @Override
    public void handleSetDefault(int id, int position) {
        // Works like handleDelete: the row is marked as default only after success. A failure goes
        // to ActionObserver.onFail.
        RetrofitManager.getInstance().request(mModel.setDefault(id), new ActionObserver() {
            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                mView.setAddressDefault(position);
            }
        });
    }

    @Override
    public void getAddressList() {
        RetrofitManager.getInstance().request(mModel.getAddressList(), new HttpObserver<ListResult<AddressBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(ListResult<AddressBean> result) {
                List<AddressBean> list = result.getList();
                // A null list and an empty list both count as no data, so dataSuccess does not
                // receive an empty list.
                if (list == null || list.isEmpty()) {
                    mView.showNoData();
                } else {
                    mView.dataSuccess(list);
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A change to one address: a loading dialog while it runs, the server's message when it fails.
     */
    private abstract class ActionObserver extends HttpObserver<Result> {
        @Override
        public void onPreRequest() {
            mView.showLoadV();
        }

        @Override
        public void onSubscribe(Disposable d) {
            addSubscribe(d);
        }

        @Override
        public void onFail(ApiException e) {
            // The dialog must be closed here as well, because the subclasses close it only in
            // their own onSuccess.
            mView.closeLoadV();
            mView.showToastMsg(e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }
}
