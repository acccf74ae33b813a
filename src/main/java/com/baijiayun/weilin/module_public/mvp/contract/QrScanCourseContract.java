/*
 * Declares the model, view and presenter for receiving a course from a scanned code. The model
 * looks the course up by type and code and posts the receipt as a form map. The view shows the
 * course, errors and the successful receipt, plus two address dialogs: one that confirms a given
 * AddressBean and one that asks the user to set an address.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_public.bean.QrCourseInfo;
import com.baijiayun.weilin.module_public.bean.response.QrCourseInfoRes;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;

/**
 * A course received by scanning its code (type and code); some courses need a delivery address.
 */
public interface QrScanCourseContract {

    interface IQrScanCourseModel extends BaseModel {
        Observable<QrCourseInfoRes> getQrCourseInfo(String type, String code);

        Observable<Result> receiveCourse(Map<String, String> map);
    }

    interface IQrScanCourseView extends MultiStateView {
        void dataSuccess(QrCourseInfo info);

        void showErrorMsg(String msg);

        void receiveSuccess();

        /**
         * Gets the address to show for confirmation, unlike showSetAddressDialog, which takes
         * none.
         */
        void showAddressDialog(AddressBean addressBean);

        void showSetAddressDialog();
    }

    /**
     * Both handleReceiveCourse and receiveCourse take the scanned type and code, while
     * handleSelectAddress and cancelReceive take the user's answer to the address dialogs.
     */
    abstract class QrScanCoursePresenter extends IBasePresenter<IQrScanCourseView, IQrScanCourseModel> {
        public abstract void getQrCourseInfo(String type, String code);

        public abstract void cancelReceive();

        public abstract void handleSelectAddress(AddressBean address);

        public abstract void handleReceiveCourse(String type, String code);

        public abstract void receiveCourse(String type, String code);
    }
}
