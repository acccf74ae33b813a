/*
 * Contract for the single-order detail page. The model loads one order and performs cancel,
 * delete, receive, comment and zero-price payment requests, and the view shows the loaded
 * OrderInfoBean and a dialog for each action. As in the list contract, delete, cancel and receive
 * are forwarded to an OrderCommonPresenter built over the view, here working on OrderInfoData
 * items.
 */
package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_order.bean.OrderInfoBean;
import com.baijiayun.weilin.module_order.bean.OrderInfoData;
import com.baijiayun.weilin.module_order.mvp.presenter.OrderCommonPresenter;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListResult;

public interface OrderInfoContract {

    //V
    interface OrderInfoView extends MultiStateView, OrderCommonContract.ICommonOrderView {

        void SuccessOrderData(OrderInfoBean data);

        void showCancelOrderDialog();

        void showDeleteOrderDialog();

        void showReceiveDialog();

        /**
         * The parameter order differs from OrderContract's payOrder, with shopId after shopType
         * here, so arguments must be matched by name, not by position.
         */
        void payOrder(int orderPrice, String orderNumber, int payType, int shopType, int shopId, int fromType);

        void jumpToCourse(int id);

        void jumpToChapterInfo(int courseId, int courseType);

        void userComment();

        void successPostComment();

        void share(ShareInfo shareInfo);

        /**
         * serverTime and endTime let the view count down the group-buy deadline.
         */
        void updateGroupDesc(long serverTime, long endTime, int remindNum);
    }

    //M
    interface OrderInfoModel extends BaseModel {
        /**
         * Order ids are ints for getOrderInfo and receiveOrder but Strings for cancelOrder and
         * deleteOrder.
         */
        Observable<Result<OrderInfoBean>> getOrderInfo(int orderId);

        /**
         * cancelOrder returns a ListResult, while the other actions return a plain Result.
         */
        Observable<ListResult> cancelOrder(String orderId, String userId);

        Observable<Result> deleteOrder(String orderId);

        Observable<Result> receiveOrder(int orderId, String userId);

        /**
         * grade is passed as a String, though the presenter's postComment takes an int level.
         */
        Observable<Result> postComment(String courseId, int type, String content, String grade, String orderNumber);

        Observable<Result> zeroPay(String orderNumber);
    }

    //C
    abstract class OrderInfoPresenter extends IBasePresenter<OrderInfoView, OrderInfoModel> {

        protected final OrderCommonPresenter orderPresenterInner;

        /**
         * Both action handlers take no arguments, so an implementation must act on order state it
         * holds.
         */
        abstract public void handleAction1Click();

        abstract public void handleAction2Click();

        abstract public void handleShopClick();

        abstract public void getOrderInfo(int orderId);

        abstract public void postComment(String content, int level, String orderNumber);

        /**
         * Creates the helper presenter over the given view; it is final, so it exists before any
         * forwarding method runs.
         */
        public OrderInfoPresenter(OrderInfoView mView) {
            orderPresenterInner = new OrderCommonPresenter(mView);
        }

        public void deleteOrder(OrderInfoData item){
            orderPresenterInner.deleteOrder(item);
        }
        public void cancelOrder(OrderInfoData item){
            orderPresenterInner.cancelOrder(item);
        }
        public void receiveOrder(OrderInfoData item){
            orderPresenterInner.receiveOrder(item);
        }

        public abstract void updateGroupBuy();

    }
}
