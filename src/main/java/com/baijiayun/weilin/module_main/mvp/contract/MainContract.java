package com.baijiayun.weilin.module_main.mvp.contract;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_main.bean.ScanRequestBean;
import com.baijiayun.weilin.module_main.bean.response.BulletinOrCouponRes;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.AppConfigBean;
import www.baijiayun.module_common.bean.BulletinBean;

/**
 * Ties together the main screen's view, model and presenter so each side can be swapped without
 * touching the others.
 */
public interface MainContract {

    interface IMainView extends BaseView {
        void showBulletin(BulletinBean bulletinBean);

        /**
         * The list may hold several coupons. Each can be claimed by position through
         * handleCouponCollect.
         */
        void showNewUserCoupon(List<CouponBean> couponBeanList);

        /**
         * Receives the list position of the coupon together with its is_continue_get value, so the
         * view can update just that row.
         */
        void handleCouponCollect(int position,int canGet);

    }

    interface IMainModel extends BaseModel {
        Observable<Result<AppConfigBean>> getAppConfigInfo();

        Observable<BulletinBean> getBulletinInfo();

        /**
         * The code argument is part of the signature, but MainModel does not forward it to the
         * request.
         */
        Observable<JsonObject> getNoticeInfo(int code);

        /**
         * The key is passed through unchanged to the coupon request.
         */
        Observable<BulletinOrCouponRes> getUserCoupons(String key);

        Observable<Result<ScanRequestBean>> scanRequest(String qrCode, String userId);

    }

    abstract class IMainPresenter extends IBasePresenter<IMainView, IMainModel> {

        public abstract void getBulletinAndNewUserCoupon();

        /**
         * Takes the coupon bean itself next to its list position, so the presenter can build the
         * request from its fields.
         */
        public abstract void handleCouponCollect(int position,CouponBean couponBean);

        public abstract void getNewUserCoupon();

    }
}
