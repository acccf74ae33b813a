/*
 * Declares the model, view and presenter for a screen that shows one coupon and lets the user
 * collect it, and both presenter calls identify the coupon by an int id. The model declares only
 * the info request, while the view gets a CouponBean back both for display and after collection.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

import io.reactivex.Observable;

public interface CouponCollectContract {

    interface ICouponSelectModel extends BaseModel {
        Observable<Result<CouponBean>> getCouponInfo(int couponId);
    }

    interface ICouponSelectView extends BaseView {
        void showCouponInfo(CouponBean couponBean);
        void handleCouponCollected(CouponBean couponBean);
    }

    abstract class ACouponSelectPresenter extends IBasePresenter<ICouponSelectView, ICouponSelectModel> {
        public abstract void getCouponInfo(int couponId);
        public abstract void collectCoupon(int couponId);
    }
}
