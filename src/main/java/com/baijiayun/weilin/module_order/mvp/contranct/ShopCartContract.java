/*
 * Defines the three MVP roles of the shopping-cart screen: a view that renders the cart and reacts
 * to edits, a model that issues the cart network requests, and a presenter that sits between them.
 * The presenter's methods take ShopCartItem lists or single items, while the model takes plain id
 * strings, ints and a parameter map, so turning a selection into request arguments is left to the
 * presenter implementation. Each model call returns an RxJava Observable, and results reach the
 * view through its callbacks.
 */
package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.OrderErrorBean;
import com.baijiayun.weilin.module_order.bean.RepelItemBean;
import com.baijiayun.weilin.module_order.bean.ShopCartItem;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.baijiayun.weilin.module_order.bean.response.ShopCartListRes;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.DiscountInfo;

public interface ShopCartContract {

    interface IShopCartView extends MultiStateView {

        void finishLoading();

        /**
         * showContent receives the shops together with the coupon, repel and union lists in one
         * call, so all four arrive together instead of through separate callbacks.
         */
        void showContent(List<ShopCartItem> shops, List<DiscountInfo> couponList,
                         List<RepelItemBean> repelList, List<UnionItemBean> unionItemBeanList);

        void updateAmountSuccess(int position);

        void removeSelected();

        void againOrder(ShopInfoBean bean, List<GoodsItemBean> selectList, int needAddress);

        void showErrorMessage(List<OrderErrorBean> dataList);
    }

    interface IShopCartModel extends BaseModel {

        Observable<ShopCartListRes> getShopCartList();

        Observable<Result> deleteShopCart(String shopCartId);

        Observable<Result> updateShopAmount(int cartId, int amount);

        Observable<Result> addCartToCollect(String ids);

        /**
         * downOrder yields the same ShopInfoBean type that the view's againOrder callback takes,
         * together with the selected goods and the needAddress value.
         */
        Observable<Result<ShopInfoBean>> downOrder(Map<String, Object> params);
    }

    public abstract class IShopCartPresenter extends IBasePresenter<IShopCartView, IShopCartModel> {
        public abstract void getShopCartList(boolean isShowLoading);

        public abstract void deleteShopCart(List<ShopCartItem> deleteItemList);

        public abstract void updateShopAmount(int cartId, int amount, ShopCartItem cartItem, int type);

        public abstract void addCartToCollect(List<ShopCartItem> deleteItemList);

        public abstract void downOrder(List<ShopCartItem> list);
    }
}
