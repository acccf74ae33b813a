/*
 * Declares the roles for changing the bound phone number in two steps, a safety check on the
 * current number followed by entry of a new one. The view shows one step or the other through
 * showSafeConfirmView and showChangePhoneView, runs the code countdown when told to, and reports
 * the final number through finishWork.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

import io.reactivex.Observable;

public interface ChangePhoneContract {
    interface IChangePhoneModel extends BaseModel {
        Observable<Result> verifyCode(String type, String mobile, String code);

        Observable<Result> changePhone(String phone, String mobile, String code, String captchaVerifyParam);
    }

    interface IChangePhoneView extends BaseView {

        void finishWork(String phone);

        void beginCountDown();

        void endCountDown();

        void jumpToChangePhone(String mobile);

        void showChangePhoneView(String mobile);

        void showSafeConfirmView(String mobile);

        void checkPhoneNum();
    }

    abstract class AChangePhonePresenter extends IBasePresenter<IChangePhoneView, IChangePhoneModel> {

        /**
         * Sends a code to phone; handleSendCodeClick starts this, through the view's check of a
         * new number on the second step.
         */
        public abstract void handleSendCode(String phone);

        /**
         * Takes no number, so the number has to come from the view.
         */
        public abstract void handleSendCodeClick();

        public abstract void handleSubmit(String mobile, String code);

        /**
         * type selects the step the page starts on, and mobile is the number that step works with.
         */
        public abstract void initPageType(int type, String mobile);
    }
}
