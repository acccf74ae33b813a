/*
 * Defines the MVP roles of the order confirmation screen that groups goods by seller: a model that
 * loads order info and an address, a view with callbacks for address, coupons, prices and payment,
 * and a presenter that drives them. initPageInfo takes an already loaded ShopInfoBean, while
 * getOrderInfo fetches one from request parameters. Coupon and union-discount choices are
 * identified by a seller position, and postOrder submits the order. Amounts in the view callbacks
 * are longs.
 */
package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;

public interface UnionAgainOrderContract {
    interface IModel extends BaseModel {
        /**
         * 获取商品详情对象
         */
        Observable<Result<ShopInfoBean>> getOrderInfo(Map<String, String> params);

        /**
         * Yields a single AddressBean; UnionOrderModel reduces the server's address list to its
         * default entry, else its first entry, else null when the list is empty.
         */
        Observable<Result<AddressBean>> getAddressInfo();
    }

    interface UnionOrderView extends MultiStateView {

        void success(ShopInfoBean bean);

        void showCoupon();

        void showAddress(AddressBean addressBean);

        void showEmptyAddress(boolean isShowDefaultAdd);

        void showCouponSelectDialog(List<CouponBean> couponList, List<CouponBean> useCouponList, CouponBean selectCoupon, int position);

        void updateItemView(int layoutPosition, boolean selected);

        void refresh();

        void showAddressEmptyToast();

        void showShopInfo(List<GoodsItemBean> list, List<CouponBean> couponList, List<UnionItemBean> shopSingleList, long sum_amount);

        void showPrice(long payPrice, long discountAmount, long sumAmount);

        void payFinished(int shopId, int shopType);

        void loadingFail();

        /**
         * cartType and fromType share their names with the values PayOrderModel sends as cart_type
         * and from_type.
         */
        void startPayActivity(String orderNumber, long payPrice, int cartType, int fromType);
    }

    public abstract class UnionOrderPresenter extends IBasePresenter<UnionOrderView, IModel> {

        public abstract void initPageInfo(ShopInfoBean bean, int needAddress);

        public abstract void showCouponDialog(GoodsItemBean goodItem, int sellerPosition);

        public abstract void handleSelectCoupon(CouponBean selectCoupon, int sellerPosition);

        public abstract void useUnionDiscount(GoodsItemBean goodItem, int sellerPosition, boolean isUse);

        public abstract void getOrderInfo(Map<String, String> params);

        public abstract void getAddressInfo();

        public abstract void handleSelectAddress(AddressBean addressBean);

        public abstract void postOrder();
    }
}
