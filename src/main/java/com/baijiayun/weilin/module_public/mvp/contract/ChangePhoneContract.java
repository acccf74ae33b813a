package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

import g.b.C;

/**
 * Phone change in two steps: verify the current number, then bind the new one.
 */
public interface ChangePhoneContract {
    interface IChangePhoneModel extends BaseModel {
        C<Result> verifyCode(String type, String mobile, String code);

        /**
         * captchaVerifyParam carries the captcha result that goes with the code.
         */
        C<Result> changePhone(String phone, String mobile, String code, String captchaVerifyParam);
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
         * Sending a code needs a captcha result first; handleSendCodeClick starts that flow.
         */
        public abstract void handleSendCode(String captchaVerifyParam);

        public abstract void handleSendCodeClick();

        public abstract void handleSubmit(String mobile, String code);

        /**
         * type chooses which step (safe confirm or change phone) the page begins on.
         */
        public abstract void initPageType(int type, String mobile);
    }
}
