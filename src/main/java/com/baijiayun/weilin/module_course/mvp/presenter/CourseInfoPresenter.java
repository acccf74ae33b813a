/*
 * Loads a course's detail for the detail screen and drives its price, description and
 * bottom-button state from it. getCourseInfo caches the result in mCourseInfo, then renders the
 * course info, the full detail list and the bottom bar. The buy, group, countdown and order
 * methods all read that cached bean, so they rely on a successful load first. The bottom bar picks
 * one state in a fixed priority order, and updateOfflineTime can push it into the off-shelf state
 * when the countdown runs out.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CourseInfoBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseInfoContract;
import com.baijiayun.weilin.module_course.mvp.model.CourseInfoModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.DateFormatter;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupBuyBean;

public class CourseInfoPresenter extends CourseInfoContract.CourseInfoPresenter {

    /**
     * Set only in onSuccess of getCourseInfo and replaced on each reload; the other public actions
     * dereference it without a null check.
     */
    private CourseDetailBean mCourseInfo;
    /**
     * Parsed from the course id on each load and reused by getShopId, joinGroup and
     * handleBuySuccess.
     */
    private int mShopId;
    private int mCourseType;
    private UserLoginBean userLoginInfo;
    /**
     * Sent with the course request; initUseFilter only affects requests made after it is called.
     */
    private boolean useFilter = true;

    public CourseInfoPresenter(CourseInfoContract.CourseInfoView mView) {
        this.mView = mView;
        mModel = new CourseInfoModel();

    }

    /**
     * Returns 1 for any type, so the getShopType(2) calls below also yield 1.
     */
    @Override
    public int getShopType(int type) {
        return 1;

    }


    @Override
    public void getCourseInfo(String courseId, String uvToken) {
        // A non-numeric id throws NumberFormatException here, before any request is made.
        mShopId = Integer.parseInt(courseId);
        // The current user is cached here; getBjyToken later reads this cached value, and
        // handleBuyClick refreshes it.
        userLoginInfo = UserLoginManager.getInstance().getCurrentUser();
        boolean isLogin = (userLoginInfo != null);
        Observable observable = ((CourseInfoContract.CourseInfoModule) mModel).getCourseInfo(courseId, isLogin ? 1 : 0, useFilter, uvToken);
        RetrofitManager.getInstance().request(observable, new HttpObserver<Result<CourseDetailBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            // Course type and collect state reach the view before the three render steps, and the
            // bottom bar is rendered last.
            @Override
            public void onSuccess(Result<CourseDetailBean> result) {
                mView.showContent();
                mCourseInfo = result.getData();
                mCourseType = mCourseInfo.getInfo().getCourse_type();
                mView.setCourseType(mCourseType);
                mView.showStarResult(mCourseInfo.getInfo().getIs_collect() == 1);
                mView.showSalesLayout(mCourseInfo);
                handleCourseInfo();
                handleCourseDetail();
                handleBottomInfo();
            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Chooses the price display from the strike price: strike 0 with sale 9900 calls
     * showSamplePrice(9900), while strike 12900 with sale 9900 calls showDoublePrice(9900, 12900).
     */
    private void handleCourseInfo() {
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        mView.showCommonCourseInfo(mCourseInfo);
        showLiveLikeCourseInfo(infoBean);
        long strikePrice = mCourseInfo.getStrikePrice();
        long salePrice = mCourseInfo.getSalePrice();
        if (strikePrice == 0) {
            mView.showSamplePrice(salePrice);
        } else {
            mView.showDoublePrice(salePrice, strikePrice);
        }

    }

    /**
     * Like showLiveLikeCourseInfo, it ignores infoBean and only renders the shared description
     * through handleCourseDescCourse.
     */
    private void showSystemCourseInfo(CourseInfoBean infoBean) {
        handleCourseDescCourse();
    }

    private void showLiveLikeCourseInfo(CourseInfoBean infoBean) {
        handleCourseDescCourse();
    }


    private void handleCourseDetail() {
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        mView.showFullCourseDetail(mCourseInfo.getList(), infoBean, mCourseInfo.getDatum());
    }

    /**
     * Picks one bottom-bar state in priority order: bought, off-shelf, sold out, group buy,
     * advance sale, then registration for type 4, free take for price 0, or the normal buy button.
     * Only the bought branch and the last three reach the shared layout and price lines at the
     * end. The others return early with only their own view calls.
     */
    private void handleBottomInfo() {
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        if (infoBean.isBuy()) {
            mView.showEnterButton();

        } else {
            // state 5: taken off the shelf
            if (infoBean.getStates() == 5) {
                mView.showLowerButton();
                return;
            }
            // Zero stock and the sold-out flag both lead to the sold-out button.
            if (infoBean.getStore_num() == 0 || infoBean.isSoldOut()) {
                mView.showSoldOutButton();
                return;
            }
            if (checkShowGroup()) {
                return;
            }
            if (checkShowAdvanceSales()) {
                return;
            }
            if (infoBean.getCourse_type() == 4) {
                mView.showRegisterButton();
            } else if (infoBean.getPrice() == 0) {
                mView.showFreeTakeButton();
            } else {
                mView.showBuyButton();
            }


        }
        mView.showNormalBuyLayout();
        mView.showBottomPriceAndSaleNum(infoBean.getPrice(), infoBean.getSales_num());
    }

    /**
     * With an advance sale, the bottom price becomes the bargain price with its end time. The
     * paid-deposit view is used only when a deposit is paid and the sale is still in its bargain
     * period; otherwise the unpaid view is shown.
     */
    private boolean checkShowAdvanceSales() {
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        if (infoBean.hasAdvance()) {
            mView.showBottomPriceAndSaleNum(infoBean.getAdvanceSale().getBargain_price(), infoBean.getSales_num(), infoBean.getAdvanceSale().getBargain_end_time());
            if (infoBean.isPayDeposit() && infoBean.getAdvanceSale().isInBargain()) {
                //已经支付定金
                mView.showPayedAdvance(infoBean.getAdvanceSale());
            } else {
                mView.showUnPayAdvance(infoBean.getAdvanceSale());
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the group-buy bottom bar only for an unbought course whose spell group exists and is
     * not out of date, and uses the spell price as the bottom price.
     */
    private boolean checkShowGroup() {
        GroupBuyBean spellGroup = mCourseInfo.getSpellGroup();
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        if (infoBean.isBuy() || spellGroup == null || spellGroup.isOutOfDate()) {
            return false;
        }
        mView.showSpellCount(spellGroup.getUser_num());
        mView.showGroupBottomLayout(infoBean.getPrice(), spellGroup.getSpell_price());
        mView.showBottomPriceAndSaleNum(spellGroup.getSpell_price(), infoBean.getSales_num());
        return true;
    }


    /**
     * The date span is built only when both the earliest start and the latest end are nonzero;
     * otherwise an empty string goes to showLiveDesc.
     */
    private void handleCourseDescCourse() {
        String timespan = "";
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        if (infoBean.getMinStartPlay() != 0 && infoBean.getMaxEndPlay() != 0) {
            timespan = DateFormatter.formatDateSpan(infoBean.getMinStartPlay(),
                    infoBean.getMaxEndPlay());
        }
        mView.showLiveDesc(timespan, infoBean.getPeriodsNum(), infoBean.getSales_num());
    }

    /**
     * start_play is parsed as a long before formatting, so a non-numeric value throws
     * NumberFormatException.
     */
    private void handlePublicCourse() {
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        mView.showPublicDescView(TimeUtils.getDateToString(Long.parseLong(infoBean.getStart_play()), "yyyy.MM.dd HH:mm"),
                infoBean.getSales_num());
    }


    /**
     * A bought course (is_buy 1) goes to the detail view. An unbought one goes to order
     * confirmation, at the VIP price for VIP users or the regular price otherwise.
     */
    @Override
    public void handleBuyClick() {
        // Login is checked live here, and the cached userLoginInfo is refreshed so the price below
        // uses the current user.
        userLoginInfo = UserLoginManager.getInstance().getCurrentUser();
        if (userLoginInfo == null) {
            OneKeyLoginHelper.startLogin();
            return;
        }
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        int price = userLoginInfo.isVip() ? infoBean.getVip_price() : infoBean.getPrice();
        if (infoBean.getIs_buy() == 1) {
            mView.showCourseDetail();
        } else {
            confirmOrder(infoBean.getId(), infoBean.getNeed_address() == 1, getShopType(2), price);
        }
    }


    /**
     * With an advance sale, the order also carries the advance sale id; otherwise the
     * four-argument form is used.
     */
    public void confirmOrder(int id, boolean needAddress, int shopType, int price) {
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        if (infoBean.hasAdvance()) {
            mView.confirmOrder(id, needAddress, shopType, price, infoBean.getAdvanceSale().getId());
        } else {
            mView.confirmOrder(id, needAddress, shopType, price);
        }
    }

    @Override
    protected int getShopId() {
        return mShopId;
    }

    @Override
    protected int getStarType() {
        // public courses (type 7) use their own star type
        return mCourseType == 7 ? 6 : 1;
    }

    /**
     * The VIP choice here comes from the course bean's isVip, not from the user, and shopType is
     * passed before needAddress, unlike in confirmOrder. Both the course's spell id and the given
     * spell_id go to the view.
     */
    @Override
    public void joinGroup(int spell_id) {
        CourseInfoBean infoBean = mCourseInfo.getInfo();
        mView.confirmOrder(mShopId, getShopType(2), infoBean.getNeed_address() == 1, infoBean.isVip() ? infoBean.getVip_price() : infoBean.getPrice(),
                mCourseInfo.getSpellGroup().getSpell_id(), spell_id);
    }

    /**
     * Reloads the course with the stored id, so the buy state and the bottom bar reflect the
     * purchase.
     */
    @Override
    public void handleBuySuccess(String uvToken) {
        getCourseInfo(String.valueOf(mShopId), uvToken);
    }

    @Override
    public void getBjyToken(String videoId) {
        // Reads the phone from the cached userLoginInfo, so it needs a logged-in user cached by an
        // earlier getCourseInfo or handleBuyClick.
        RetrofitManager.getInstance().request(((CourseInfoContract.CourseInfoModule) mModel).getBjyToken(videoId, userLoginInfo.getUserPhone()), new HttpObserver<Result<BjyTokenBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV("请求中.....");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<BjyTokenBean> bjyTokenBeanResult) {
                mView.closeLoadV();
                // The token is taken from getList of the response data and handed back with the
                // video id it was requested for.
                BjyTokenData bjyToken = bjyTokenBeanResult.getData().getList();
                mView.SuccessBjyToken(bjyToken, videoId);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initUseFilter(boolean useFilter) {
        this.useFilter = useFilter;
    }

    /**
     * Counts down to the offline time. The offline time is in seconds and time is divided by 1000,
     * so the caller passes milliseconds. Courses with an advance sale are skipped entirely, and a
     * zero offline time hides the countdown.
     */
    @Override
    public void updateOfflineTime(long time) {
        CourseInfoBean info = mCourseInfo.getInfo();
        if (info.hasAdvance()) {
            return;
        }

        long offline_time = mCourseInfo.getInfo().getOff_line_time();
        if (offline_time != 0) {
            long s = offline_time - time / 1000;

            // Once the time has passed, the course is marked off-shelf (states 5), the bottom bar
            // is redrawn to show the off-shelf button, and the countdown is clamped to zero.
            if (s <= 0) {
                mCourseInfo.getInfo().setStates(5);
                handleBottomInfo();
                s = 0;
            }


            // Splits the remaining seconds: s = 90061 gives 1 day, (90061 % 86400) / 3600 = 1
            // hour, (90061 % 3600) / 60 = 1 minute, and 1 second.
            int day = (int) (s / (60 * 60 * 24));

            int hour = (int) ((s % (60 * 60 * 24)) / (60 * 60));

            int minutes = (int) (s % (60 * 60)) / 60;

            int second = (int) (s % 60);
            mView.showOfflineTime(day, hour, minutes, second);
        } else {
            mView.hideOfflineTime();

        }


    }

}
