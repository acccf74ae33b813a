/*
 * Contract for the paged order list: the model fetches one page of orders per pay-state filter,
 * and the presenter builds on RefreshListPresenter for paging and refresh. Deleting, canceling and
 * receiving orders are not implemented here. They are forwarded to an OrderCommonPresenter created
 * over the same view, which the detail contract also uses, so both screens share that logic.
 */
package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.mvp.presenter.OrderCommonPresenter;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.DataListResult;
import www.baijiayun.module_common.template.multirefresh.RefreshListPresenter;
import www.baijiayun.module_common.template.multirefresh.RefreshListView;

/**
 * Description:订单模块约定接口
 */
public interface OrderContract {

    interface OrderView extends RefreshListView<OrderData>, OrderCommonContract.ICommonOrderView {


        void share(ShareInfo shareInfo);

        void showCancelOrderDialog(OrderData item);

        void deleteOrderDialog(OrderData item);

        /**
         * orderPrice is an int here, while AgainOrderContract passes prices as long.
         */
        void payOrder(int orderPrice, int shopId, String orderNumber, int payType, int shopType, int fromType);

        void jumpToCourse(int courseId);

        void jumpToChapterInfo(int courseId, int courseType);

        /**
         * position identifies the list row the comment belongs to; refreshItemCommented takes the
         * same kind of index.
         */
        void showCommentDialog(int shopId, int shopType, int position, String orderNumber);

        void refreshItemCommented(int position);

        void showReceiveOrder(OrderData order,int position);

        @Override
        void initData();
    }

    interface OrderModel extends BaseModel {
        /**
         * Returns one page of orders for the given pay-state filter.
         */
        Observable<DataListResult<OrderData>> getOrderList(int payStates,int page);
    }

    abstract class OrderPresenter extends RefreshListPresenter<OrderData, DataListResult<OrderData>, OrderView, OrderModel> {

        /**
         * Final and assigned once in the constructor, so subclasses can use it from any method.
         */
        protected final OrderCommonPresenter orderPresenterInner;

        abstract public void handleOrderAction(int actionId, OrderData orderInfo, int pos);

        abstract public void handlePositiveAction(int status, OrderData orderInfo, int pos);

        abstract public void handleNegativeAction(int status, OrderData orderInfo, int pos);

        abstract public void postComment(String content, int level, int shopId, int shopType, int pos, String orderNumber);

        public void deleteOrder(OrderData item){
            orderPresenterInner.deleteOrder(item);
        }
        public void cancelOrder(OrderData item){
            orderPresenterInner.cancelOrder(item);
        }
        public void receiveOrder(OrderData item,int pos){
            orderPresenterInner.receiveOrder(item);
        }

        /**
         * super(mView) passes the view to the list presenter first; the helper presenter is then
         * created over the same view, so both report to it.
         */
        public OrderPresenter(OrderView mView) {
            super(mView);
            orderPresenterInner = new OrderCommonPresenter(mView);
        }
    }

}
