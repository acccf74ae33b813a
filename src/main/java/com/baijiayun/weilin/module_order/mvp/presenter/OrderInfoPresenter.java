/*
 * Backs an order detail screen. getOrderInfo loads the order, keeping the whole response in mData
 * and its info part in mInfo; every other public method reads these fields, so those methods need
 * a successful load first. The two action handlers branch on mInfo's pay_states to open a dialog,
 * start payment, share a group, route to re-ordering or open the course. getShareInfo and
 * postComment make further requests through the same HttpObserver callbacks. switchCoursePage
 * picks the view's course or chapter page by course type.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.weilin.module_order.bean.OrderGroupInfo;
import com.baijiayun.weilin.module_order.bean.OrderInfoBean;
import com.baijiayun.weilin.module_order.bean.OrderInfoData;
import com.baijiayun.weilin.module_order.mvp.contranct.OrderInfoContract;
import com.baijiayun.weilin.module_order.mvp.model.OrderInfoModel;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;

public class OrderInfoPresenter extends OrderInfoContract.OrderInfoPresenter {

    /**
     * Used only for the share-info request; order and comment requests go through mModel.
     */
    private RemoteApi mCommonModel;
    /**
     * Last successfully loaded detail response; group info for spell checks and the countdown is
     * read from here.
     */
    private OrderInfoBean mData;
    /**
     * Info part of mData; when a response lacks it the view shows the error state instead of the
     * data.
     */
    private OrderInfoData mInfo;
    /**
     * Sent as is_pay_desposit when the status-8 action routes to the re-order page.
     */
    private static final int PAY_DESPOSIT = 2;

    public OrderInfoPresenter(OrderInfoContract.OrderInfoView mView) {
        super(mView);
        this.mView = mView;
        mModel = new OrderInfoModel();
        mCommonModel = new RemoteApi();
    }


    @Override
    public void getOrderInfo(int id) {
        // The public entry always passes true, so the loading view is shown before the request.
        getOrderInfo(id, true);
    }

    public void getShareInfo() {
        // The share request uses the cached shop id, a share type derived from the shop type, and
        // the group id.
        RetrofitManager.getInstance().request(mCommonModel.getShareInfoWithGroup(mInfo.getShop_id(), getShareType(mInfo.getShop_type()), mInfo.getGroup_id()), new HttpObserver<Result<ShareInfo>>() {

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<ShareInfo> data) {
                // The view receives the share data; the loading view is closed in onComplete.
                mView.share(data.getData());
            }

            @Override
            public void onFail(ApiException apiException) {
                mView.showToastMsg(apiException.getMessage());
                mView.closeLoadV();
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }

    @Override
    public void handleAction1Click() {
        // Only statuses 1, 2, 7 and 10 act here; 1 and 10 both open the cancel dialog, and any
        // other value does nothing.
        switch (mInfo.getPay_states()) {
            case 1:
                mView.showCancelOrderDialog();
                break;
            case 2:
                mView.showReceiveDialog();
                break;
            case 7:
                mView.userComment();
                break;
            case 10:
                mView.showCancelOrderDialog();
                break;
        }
    }

    @Override
    public void handleAction2Click() {
        switch (mInfo.getPay_states()) {
            case 1: {
                // Starts from the order price; an advance-sale record replaces it with its bargain
                // price truncated to int, e.g. 99.9 becomes 99.
                int price = mInfo.getOrder_price();
                AdvanceSaleBean advanceSalBean = mInfo.getAdvanceSale();
                boolean isAdvance = false;
                if (advanceSalBean != null) {
                    price = (int) mInfo.getAdvanceSale().getBargain_price();
                    isAdvance = true;
                }
                boolean isSpell = false;
                // Counts as a spell order when group info exists and spell id and group id are not
                // both zero; e.g. spell 0 with group 5 counts.
                if (mData.getGroup() != null && (!(mData.getGroup().getSpell_id() == 0 && mData.getGroup().getGroup_id() == 0)))
                    isSpell = true;
                // A zero price, checked after the advance-sale substitution, settles through
                // orderPresenterInner.zeroPay instead of opening payment.
                if (price == 0) {
                    orderPresenterInner.zeroPay(mInfo);
                } else {
                    // The pay type is PAY_BARGAIN_PRICE only for advance sales, and the last
                    // argument is 1 when the order is a spell or an advance sale.
                    mView.payOrder(price, mInfo.getOrder_number(), isAdvance ? OrderPresenter.PAY_BARGAIN_PRICE : 0, mInfo.getShop_type(), mInfo.getShop_id(), isSpell || isAdvance ? 1 : 0);
                }
            }
            break;
            case 2:
                // For a spell order whose group status is 2 the button shares the group; otherwise
                // it opens the course. Status 10 below does the same.
                if (mInfo.isSpellOrder() && mData.getGroup().getStatus() == 2) {
                    getShareInfo();
                } else {
                    switchCoursePage(mInfo.getShop_id(), mInfo.getCourse_type());
                }
                break;
            case 10:
                if (mInfo.isSpellOrder() && mData.getGroup().getStatus() == 2) {
                    getShareInfo();
                } else {
                    switchCoursePage(mInfo.getShop_id(), mInfo.getCourse_type());
                }
                break;
            case 8: {
                // Route arguments for the re-order page: shop type and id, price flag 1, spell,
                // group and advance ids, and PAY_DESPOSIT.
                Bundle bundle = new Bundle();
                bundle.putInt("shop_type", mInfo.getShop_type());
                bundle.putInt("shop_id", mInfo.getShop_id());
                bundle.putInt("shop_price", 1);
                bundle.putInt("shop_spell_id", mInfo.getSpellId());
                bundle.putInt("shop_group_id", mInfo.getGroup_id());
                bundle.putInt("shop_advance_id", mInfo.getAdvance_id());
                bundle.putInt("is_pay_desposit", PAY_DESPOSIT);
                ARouter.getInstance().build("/order/again").with(bundle).navigation();
            }
            break;
            case 3:
                mView.showDeleteOrderDialog();
                break;
            default:
                // Any other status, including 7, opens the course page.
                switchCoursePage(mInfo.getShop_id(), mInfo.getCourse_type());
                break;
        }

    }

    @Override
    public void handleShopClick() {
        switchCoursePage(mInfo.getShop_id(), mInfo.getCourse_type());
    }

    @Override
    public void postComment(String content, int level, String orderNumber) {
        RetrofitManager.getInstance().request(mModel.postComment(String.valueOf(mInfo.getShop_id()), mInfo.getShop_type(), content,
                String.valueOf(level), orderNumber), new HttpObserver<Result>() {

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result data) {
                // The loading view is closed here because onComplete does nothing for this
                // request.
                mView.closeLoadV();
                if (data.getStatus() == 200) {
                    mView.successPostComment();
                } else
                    mView.showToastMsg(data.getMsg());
            }

            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateGroupBuy() {
        OrderGroupInfo orderGroupInfo = mData.getGroup();
        // Only status 10 with group info updates the text; free places are user_num minus joined
        // users, e.g. 5 − 3 = 2, with the current time as the countdown start.
        if (orderGroupInfo != null && mInfo.getPay_states() == 10) {
            mView.updateGroupDesc(System.currentTimeMillis(), orderGroupInfo.getEnd_time(), orderGroupInfo.getUser_num() - orderGroupInfo.getUserList().size());
        }
    }

    private void getOrderInfo(int id, boolean isPreload) {
        RetrofitManager.getInstance().request(mModel.getOrderInfo(id), new HttpObserver<Result<OrderInfoBean>>() {

            @Override
            public void onPreRequest() {
                // With isPreload false no loading view appears; only the public overload calls
                // this, always with true.
                if (isPreload) {
                    mView.showLoadView();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<OrderInfoBean> data) {
                // Every successful load overwrites both cached fields, and mData is dereferenced
                // at once to read its info.
                mData = data.getData();
                mInfo = mData.getInfo();
                if (mInfo == null) {
                    mView.showErrorData();
                } else {
                    mView.SuccessOrderData(mData);
                }
            }

            @Override
            public void onFail(ApiException apiException) {
                // A failed load shows the error state and leaves the previous mData and mInfo in
                // place.
                mView.showErrorData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Maps 4 to 2, 3 to 3 and every other value to 1; callers pass the shop type.
     */
    private int getShareType(int pay_states) {
        switch (pay_states) {
            case 4:
                return 2;
            case 3:
                return 3;
            default:
                return 1;
        }
    }

    private void switchCoursePage(int shopId, int type) {
        // Course type 4 opens the course page by shop id; any other type opens chapter info with
        // the shop id and the type.
        if (type == 4) {
            mView.jumpToCourse(shopId);
        } else
            mView.jumpToChapterInfo(shopId, type);
    }

}
