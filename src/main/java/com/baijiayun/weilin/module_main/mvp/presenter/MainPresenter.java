/*
 * Drives the main screen's startup popup and coupon claiming. Every popup path ends in
 * getBulletinOrCouponInfo, which reads a BulletinOrCouponBean and decides whether to show the
 * bulletin or the new-user coupons. getBulletinAndNewUserCoupon and getNewUserCoupon only build
 * the Observable that yields that bean. handleCouponCollect claims one coupon through the common
 * RemoteApi and reports back to the view with the list position it was given. Subscriptions are
 * registered with addSubscribe.
 */
package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_main.bean.BulletinOrCouponBean;
import com.baijiayun.weilin.module_main.bean.response.BulletinOrCouponRes;
import com.baijiayun.weilin.module_main.mvp.contract.MainContract;
import com.baijiayun.weilin.module_main.mvp.model.MainModel;
import com.google.gson.JsonObject;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import www.baijiayun.module_common.bean.BulletinBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class MainPresenter extends MainContract.IMainPresenter {
    /**
     * Common API used here only for claiming a coupon; the screen's other requests go through
     * mModel.
     */
    private final RemoteApi mCommonModel;

    public MainPresenter(MainContract.IMainView mView) {
        this.mView = mView;
        mModel = new MainModel();
        mCommonModel = new RemoteApi();
    }

    /**
     * Shared sink for both popup paths. When useBulletin is set, the bulletin is shown only if its
     * data list is non-empty and its first item is non-null. Otherwise the coupons are shown only
     * if the list has at least one entry. If neither holds nothing is shown, and a failure is only
     * logged.
     */
    private void getBulletinOrCouponInfo(Observable<BulletinOrCouponBean> observable) {
        RetrofitManager.getInstance().request(observable, new HttpObserver<BulletinOrCouponBean>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BulletinOrCouponBean result) {
                if (result.isUseBulletin()) {
                    BulletinBean bulletinBean = result.getBulletinBean();
                    if (bulletinBean.getData() != null && bulletinBean.getData().size() != 0 && bulletinBean.getData().get(0) != null) {
                        mView.showBulletin(bulletinBean);
                    }
                } else if (result.getCouponList() != null && result.getCouponList().size() > 0) {
                    mView.showNewUserCoupon(result.getCouponList());
                }
            }

            @Override
            public void onFail(ApiException e) {
                Logger.log("onFail :" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getBulletinAndNewUserCoupon() {
        Observable<BulletinBean> main = mModel.getBulletinInfo();

        // Login state picks the path: with no current user there is no uid to query coupons for,
        // so only the bulletin request runs and its result is wrapped with useBulletin set.
        UserLoginBean currentUser = UserLoginManager.getInstance().getCurrentUser();
        if (currentUser == null) {//没有登录直接显示公告
            getBulletinOrCouponInfo(main.map(new Function<BulletinBean, BulletinOrCouponBean>() {
                @Override
                public BulletinOrCouponBean apply(BulletinBean bulletinBean) throws Exception {
                    BulletinOrCouponBean bulletinOrCouponBean = new BulletinOrCouponBean();
                    bulletinOrCouponBean.setUseBulletin(true);//设置使用公告
                    bulletinOrCouponBean.setBulletinBean(bulletinBean);//设置公告bean
                    return bulletinOrCouponBean;
                }
            }));
            return;
        }
        //判断是否可以领券
        Observable<BulletinOrCouponBean> observable = Observable.zip(main, mModel.getUserCoupons(currentUser.getUid()),
                new BiFunction<BulletinBean, BulletinOrCouponRes, BulletinOrCouponBean>() {
                    @Override
                    public BulletinOrCouponBean apply(BulletinBean bulletinBean, BulletinOrCouponRes bulletinOrCouponRes) throws Exception {
                        // zip emits only once both the bulletin and the coupon response have
                        // arrived. If either request fails, the zipped stream fails as a whole and
                        // neither bulletin nor coupons are shown.
                        BulletinOrCouponBean res = bulletinOrCouponRes.getData();
                        res.setBulletinBean(bulletinBean);
                        // Coupons win only for a new user with at least one coupon: each coupon is
                        // marked claimable with setIsCanGet(1) and useBulletin is cleared. Any
                        // other case falls back to the bulletin attached just above, such as a
                        // returning user or a new user with an empty or null list.
                        if (res.isNew()
                                && res.getCouponList() != null && res.getCouponList().size() > 0) {//如果是新用户，并且还有可领取的优惠券
                            for (CouponBean couponBean : res.getCouponList()) {//设置可以领取优惠券
                                couponBean.setIsCanGet(1);
                            }
                            res.setUseBulletin(false);
                        } else {
                            res.setUseBulletin(true);
                        }
                        return res;
                    }
                });
        getBulletinOrCouponInfo(observable);
    }

    @Override
    public void getNewUserCoupon() {
        // Expects a logged-in user, since the uid comes from the current user. Every returned
        // coupon is marked claimable, but useBulletin is left as the response set it, so the
        // shared sink still picks the branch from that flag.
        UserLoginBean currentUser = UserLoginManager.getInstance().getCurrentUser();
        Observable<BulletinOrCouponBean> observable = mModel.getUserCoupons(currentUser.getUid()).map(new Function<BulletinOrCouponRes, BulletinOrCouponBean>() {
            @Override
            public BulletinOrCouponBean apply(BulletinOrCouponRes res) throws Exception {
                BulletinOrCouponBean data = res.getData();
                if (data.getCouponList() != null) {
                    for (CouponBean couponBean : data.getCouponList()) {//设置可以领取优惠券
                        couponBean.setIsCanGet(1);
                    }
                }
                return data;
            }
        });
        getBulletinOrCouponInfo(observable);
    }

    @Override
    public void handleCouponCollect(final int position, CouponBean bean) {
        RetrofitManager.getInstance().request(mCommonModel.getUserCoupon(String.valueOf(bean.getCouponId())), new HttpObserver<Result<JsonObject>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSuccess(Result<JsonObject> result) {
                // Only a status of 200 reaches the view. is_continue_get defaults to 0 when the
                // field is absent, so data of {} reports the position with 0. The position is
                // passed back unchanged so the view can update that row.
                if (result.getStatus() == 200) {
                    JsonObject data = result.getData();
                    int is_continue_get = data.has("is_continue_get") ? data.get("is_continue_get").getAsInt() : 0;
                    mView.handleCouponCollect(position, is_continue_get);
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.closeLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            // The loading view is closed in both onFail and onComplete, because an RxJava stream
            // ends in exactly one of onError or onComplete.
            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }
}
