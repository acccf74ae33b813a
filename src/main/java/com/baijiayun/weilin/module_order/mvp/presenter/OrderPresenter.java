/*
 * Backs the paged order list. getListObservable supplies each page from OrderModel, and
 * handleOrderAction routes a row's buttons by the order's pay_states to comment, cancel, pay,
 * share, confirm-receipt, delete, re-order or course actions on the view. The positive branch
 * checks for spell info first, then for advance sale, and otherwise treats the order as plain.
 * Share info and comments use their own RemoteApi and OrderInfoModel instances with the same
 * HttpObserver callbacks as elsewhere. A posted comment refreshes only the row at its position.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.weilin.module_order.adapter.OrderItemAdapter;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.bean.OrderSpellInfo;
import com.baijiayun.weilin.module_order.helper.OrderStatusHelper;
import com.baijiayun.weilin.module_order.mvp.contranct.OrderContract;
import com.baijiayun.weilin.module_order.mvp.model.OrderInfoModel;
import com.baijiayun.weilin.module_order.mvp.model.OrderModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.bean.DataListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class OrderPresenter extends OrderContract.OrderPresenter {

    /**
     * Used only for share-info requests.
     */
    private final RemoteApi mCommonModel;
    /**
     * Used only for posting comments; list pages come from mModel.
     */
    private final OrderInfoModel mOrderInfoModel;

    /**
     * Pay type for a bargain-price payment; OrderInfoPresenter reads it as well.
     */
    public static final int PAY_BARGAIN_PRICE = 1;

    public OrderPresenter(OrderContract.OrderView view) {
        super(view);
        mModel = new OrderModel();
        mCommonModel = new RemoteApi();
        mOrderInfoModel = new OrderInfoModel();
    }

    @Override
    public Observable<DataListResult<OrderData>> getListObservable(int page, int index) {
        // Passes index before page to getOrderList.
        return mModel.getOrderList(index, page);
    }


    public void getShareInfo(OrderData data) {
        // Requests share info for this row's shop and group; the share type is derived from the
        // shop type.
        RetrofitManager.getInstance().request(mCommonModel.getShareInfoWithGroup(data.getShop_id(), getShareType(data.getShop_type()), data.getGroup_id()), new HttpObserver<Result<ShareInfo>>() {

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
                // The loading view is closed in onComplete, or in onFail when the request fails.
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

    /**
     * A row's button: the positive and negative buttons (OrderItemAdapter.OnActionListener
     * TYPE_POSITIVE, TYPE_NEGATIVE) act on the order's status.
     */
    @Override
    public void handleOrderAction(int actionId, OrderData data, int pos) {
        if (actionId == OrderItemAdapter.OnActionListener.TYPE_POSITIVE) {
            handlePositiveAction(data.getPay_states(), data, pos);
        } else if (actionId == OrderItemAdapter.OnActionListener.TYPE_NEGATIVE) {
            handleNegativeAction(data.getPay_states(), data, pos);
        }
    }

    @Override
    public void handleNegativeAction(int status, OrderData data, int pos) {
        // Every other case, including status 7 once the order is evaluated, opens the cancel
        // dialog.
        if (status == 7 && !data.isEvaluate()) {//未评论时弹出评价
            mView.showCommentDialog(data.getShop_id(), data.getShop_type(), pos, data.getOrder_number());
        } else {
            mView.showCancelOrderDialog(data);
        }
    }

    @Override
    public void handlePositiveAction(int status, OrderData data, int pos) {
        // orderType is 1 for any nonzero spell id, e.g. spell id 12 gives 1 and 0 gives 0; it
        // becomes the last payOrder argument.
        int orderType = data.getSpellId() != 0 ? 1 : 0;
        // Orders with spell info take this branch even if they are also advance-sale orders.
        if (data.getSpell_info() != null) {
            switch (status) {
                case 1: {
                    int pay_price = data.getOrder_price();
                    // Spell orders pay the full order price with pay type 0; unlike plain orders,
                    // a zero price is not settled through zeroPay.
                    mView.payOrder(pay_price, data.getShop_id(), data.getOrder_number(), 0, data.getShop_type(), orderType);
                }
                break;
                case 10:
                    getShareInfo(data);
                    break;
                case 2:
                case 7:
                    // With a positive spell id, an unfinished spell shares the group; otherwise
                    // receipt is confirmed if the ship status allows it, else the course opens.
                    // Without a spell id, receipt is always offered. Statuses outside 1, 10, 2 and
                    // 7 do nothing in this branch.
                    if (data.getSpellId() > 0) {
                        OrderSpellInfo orderSpellInfo = data.getSpell_info();
                        if (orderSpellInfo != null && orderSpellInfo.isSpellUnFinished()) {
                            getShareInfo(data);
                        } else {
                            if (OrderStatusHelper.isShowConfirmShip(data.getShip_status())) {
                                mView.showReceiveOrder(data, pos);
                            } else {
                                switchCoursePage(data.getShop_id(), data.getCourse_type());
                            }
                        }
                    } else {
                        mView.showReceiveOrder(data, pos);
                    }
                    break;
            }
        } else {
            if (data.isAdvanceSaleOrder()) {//预售订单
                // bargainType is PAY_BARGAIN_PRICE whenever an advance id is set, else orderType.
                int bargainType = data.getAdvance_id() != 0 ? OrderPresenter.PAY_BARGAIN_PRICE : orderType;
                switch (status) {
                    case 1: {
                        int pay_price = data.getOrder_price();
                        int payType = 0;
                        // The bargain price, truncated to int, is used only when the advance id is
                        // positive and the sale bean exists; otherwise the full price is paid with
                        // pay type 0.
                        if (data.getAdvance_id() > 0 && data.getAdvanceSaleBean() != null) {
                            pay_price = (int) data.getAdvanceSaleBean().getBargain_price();
                            payType = PAY_BARGAIN_PRICE;
                        }
                        mView.payOrder(pay_price, data.getShop_id(), data.getOrder_number(), payType, data.getShop_type(), bargainType);
                    }
                    break;
                    case 8:
                        // Through handleOrderAction, status equals getPay_states(), so this gives
                        // 2; -1 stays only if a caller passes 8 for an order whose pay_states is
                        // neither 1 nor 8.
                        int isPayDesposit = -1;
                        if (data.getPay_states() == 1) {
                            isPayDesposit = 1;
                        }
                        if (data.getPay_states() == 8) {
                            isPayDesposit = 2;
                        }
                        // Unlike the detail screen, this bundle carries no shop_group_id.
                        Bundle bundle = new Bundle();
                        bundle.putInt("shop_type", data.getShop_type());
                        bundle.putInt("shop_id", data.getShop_id());
                        bundle.putInt("shop_price", 1);
                        bundle.putInt("shop_spell_id", data.getSpellId());
                        bundle.putInt("shop_advance_id", data.getAdvance_id());
                        bundle.putInt("is_pay_desposit", isPayDesposit);
                        ARouter.getInstance().build("/order/again").with(bundle).navigation();
                        break;
                    case 3:
                        mView.deleteOrderDialog(data);
                        break;
                    default:
                        switchCoursePage(data.getShop_id(), data.getCourse_type());
                        break;
                }
            } else {
                // Plain orders: 3 asks to delete, 1 pays, 2 confirms receipt when shipping allows
                // it, and anything else opens the course.
                if (status == 3) {
                    mView.deleteOrderDialog(data);
                } else if (status == 1) {
                    int pay_price = data.getOrder_price();
                    if (pay_price == 0) {
                        // A zero-priced order is settled directly instead of opening payment.
                        orderPresenterInner.zeroPay(data);
                    } else {
                        mView.payOrder(pay_price, data.getShop_id(), data.getOrder_number(), 0, data.getShop_type(), orderType);
                    }
                } else {
                    if (status == 2 && OrderStatusHelper.isShowConfirmShip(data.getShip_status())) {
                        mView.showReceiveOrder(data, pos);
                    } else {
                        switchCoursePage(data.getShop_id(), data.getCourse_type());
                    }
                }
            }
        }
    }

    @Override
    public void postComment(String content, int level, int shopId, int shopType, int pos, String orderNumber) {
        RetrofitManager.getInstance().request(mOrderInfoModel.postComment(String.valueOf(shopId), shopType, content,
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
                // Closed here because onComplete does nothing for this request.
                mView.closeLoadV();
                if (data.getStatus() == 200) {
                    // Only the row at pos is refreshed, so pos must still point at the commented
                    // order.
                    mView.refreshItemCommented(pos);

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

    /**
     * Same mapping as in OrderInfoPresenter: 4 gives 2, 3 gives 3, and any other value gives 1.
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
        // Course type 4 opens the course page; other types open chapter info with the type.
        if (type == 4) {
            mView.jumpToCourse(shopId);
        } else
            mView.jumpToChapterInfo(shopId, type);
    }
}
