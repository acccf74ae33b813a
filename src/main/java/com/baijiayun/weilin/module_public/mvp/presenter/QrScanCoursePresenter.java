/*
 * Loads a course found by a scanned QR type and code and then lets the user receive it.
 * getQrCourseInfo stores the course info, which handleReceiveCourse and receiveCourse read, so it
 * must succeed before either is called. When the course needs an address, the view is sent to pick
 * one, handleSelectAddress keeps the choice, and receiveCourse sends its id. cancelReceive drops
 * the choice.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.bean.QrCourseInfo;
import com.baijiayun.weilin.module_public.bean.response.QrCourseInfoRes;
import com.baijiayun.weilin.module_public.mvp.contract.QrScanCourseContract;
import com.baijiayun.weilin.module_public.mvp.model.QrScanCourseModel;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class QrScanCoursePresenter extends QrScanCourseContract.QrScanCoursePresenter {
    /**
     * Null until getQrCourseInfo succeeds; both receive methods read needAddress from it.
     */
    private QrCourseInfo info;
    /**
     * The address picked for this course, or null when none is chosen or after cancelReceive.
     */
    private AddressBean selectedAddress;

    public QrScanCoursePresenter(QrScanCourseContract.IQrScanCourseView mView) {
        this.mView = mView;
        mModel = new QrScanCourseModel();
    }

    @Override
    public void getQrCourseInfo(String type,String code) {
        RetrofitManager.getInstance().request(((QrScanCourseContract.IQrScanCourseModel) mModel).getQrCourseInfo(type,code), new HttpObserver<QrCourseInfoRes>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(QrCourseInfoRes qrCourseInfoRes) {
                info = qrCourseInfoRes.getData();
                mView.dataSuccess(info);
            }

            @Override
            public void onFail(ApiException e) {
                // A failed lookup shows the error state and the server message together.
                mView.showErrorData();
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void cancelReceive() {
        // Clearing the choice keeps a later receive from sending an address the user backed out
        // of.
        selectedAddress = null;
    }

    @Override
    public void handleSelectAddress(AddressBean address) {
        this.selectedAddress = address;
        mView.showAddressDialog(address);
    }

    @Override
    public void handleReceiveCourse(String type,String code) {
        // Courses that need an address open the address dialog instead of sending the request.
        if (info.needAddress()) {
            mView.showSetAddressDialog();
        } else {
            receiveCourse(type,code);
        }
    }

    @Override
    public void receiveCourse(String type,String code) {
        Map<String,String> map=new HashMap<>();
        // address_id is sent only when the course needs an address and one is selected; otherwise
        // the request goes out without it.
        if (info.needAddress()){
            if (selectedAddress!=null)
                map.put("address_id",String.valueOf(selectedAddress.getId()));
        }
        map.put("type",type);
        map.put("code",code);
        // tag_type is always sent as "2", next to the scanned type and code.
        map.put("tag_type","2");
        RetrofitManager.getInstance().request(((QrScanCourseContract.IQrScanCourseModel) mModel).receiveCourse(map), new HttpObserver<Result>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                mView.receiveSuccess();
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
}
