/*
 * Contract for the cart version of the order confirmation page, where several goods are shown as a
 * list and each coupon or discount choice applies to the item at position pos. The presenter
 * reuses the model interface from AgainOrderContract instead of declaring its own. Changes are
 * reported back through updateItemView and showPrice.
 */
package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;

import java.util.List;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.DiscountRangeBean;

public interface CartAgainOrderContract {

    abstract class ICartAgainOrderPresenter extends IBasePresenter<ICartAgainOrderView, AgainOrderContract.IAgainOrderModel> {

        /**
         * needAddress is an int flag, not a boolean.
         */
        abstract public void initPageInfo(ShopInfoBean shopInfo, int needAddress);

        abstract public void postOrder();

        abstract public void handleSelectAddress(AddressBean addressModelInfo);

        public abstract void useUnionDiscount(GoodsItemBean goodsItemBean, int pos, boolean isCheck);

        abstract public void useDiscount(GoodsItemBean bean, int pos, boolean isCheck);

        public abstract void showCouponDialog(GoodsItemBean goodsItemBean, int pos);

        public abstract void handleSelectCoupon(CouponBean coupon, int pos);
    }

    interface ICartAgainOrderView extends BaseView {
        /**
         * Delivers all list data in one call, together with the total discount.
         */
        void showShopInfo(List<GoodsItemBean> items, List<CouponBean> couponBeans, List<DiscountRangeBean> discountRangeBeans, List<UnionItemBean> unionItemBeans, long allDiscount);

        /**
         * Four separate amounts as longs: the amount to pay, followed by the coupon, discount and
         * union amounts.
         */
        void showPrice(long payPrice, long couponPrice, long discountPrice, long unionPrice);

        void showAddress(AddressBean addressModelInfo);

        void showEmptyAddress(boolean showEmptyAddress);

        /**
         * The flag tells the view whether only the check view of item pos needs updating.
         */
        void updateItemView(int pos, boolean isOnlyUpdateCheckView);

        void loadingFail();

        void refresh();

        void showAddressEmptyToast();

        /**
         * Gets both the full and the current coupon lists plus the selected coupon, and pos ties
         * the choice back to one item.
         */
        void showCouponSelectDialog(List<CouponBean> allCouponBeans,List<CouponBean> currentCouponBeans, CouponBean selectedCoupon,int pos);

        void finish();

        void payFinished(int shopId, int shopType);
    }

}
