/*
 * Declares the MVP contract for the order confirmation flow. The view renders prices, address,
 * goods sections, coupons and discounts; the presenter loads page data and reacts to user choices;
 * the model exposes the network calls as RxJava Observables. The presenter is bound to the other
 * two types through IBasePresenter's type parameters. CartAgainOrderContract reuses this model
 * interface.
 */
package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.OrderPayInfo;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.OrderGoodsBean;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupUserItem;

public interface AgainOrderContract {
    interface IAgainOrderView extends BaseView {
        /**
         * Prices here and in startPayActivity are longs, unlike the int prices in the order-list
         * contracts.
         */
        void showPayPrice(long price);

        /**
         * Hands off to the payment screen with the created order number, price, pay type, shop
         * type and order source.
         */
        void startPayActivity(String orderNumber, long price, int payType, int shopType, int orderSource);

        void showAddress(AddressBean addressModelInfo);

        void showLibraryLayout(boolean isShow);

        void showLibraryContent(List<GoodsItemBean> allCourse);

        void showCourseLayout(boolean isShow);

        void showCourseContent(List<GoodsItemBean> allLibrary);

        void showBooksLayout(boolean isShow);

        void showBooksContent(List<GoodsItemBean> allBook);

        void showEmptyAddress(boolean show);

        void showAddressEmptyToast();

        void loadingFail();

        void refresh();

        void hideCouponDiscount();

        void showDiscountInfo(boolean isUsable, String discount);

        void showCouponInfo(int allNums, int couponNums);

        void showDiscountDialog(String discountInfoBeen);

        /**
         * Receives the full coupon info together with the current choice, so the dialog has both
         * at hand.
         */
        void showCouponSelectDialog(CouponInfoBean couponInfoBean, CouponBean selectedCoupon);

        void showFisrtCouponInfo(CouponBean availableInfoEntity);

        void payFinished(int shopId, int shopType);

        void showContent(int shopType);

        void showSalesLayout(List<GoodsItemBean> goods);

        void showCouponDiscount(int discount);

        void showGroupInfo(List<GroupUserItem> groupUserList, int groupId);
    }

    /**
     * Only getPageInfo receives shop, goods and pay parameters, so the other presenter methods
     * must work from state the implementation keeps.
     */
    abstract class IAgainOrderPresenter extends IBasePresenter<IAgainOrderView, IAgainOrderModel> {
        /**
         * spellId, groupId and advanceId are forwarded as ints from the caller's extras.
         */
        public abstract void getPageInfo(int shopFrom, String cartIds, List<OrderGoodsBean> goods, int spellId, int groupId, int advanceId, int shopType, int payType);

        abstract public void handleSelectAddress(AddressBean addressModelInfo);

        public abstract void getCouponList();

        public abstract void showCouponDialog();

        public abstract void handleSelectCoupon(CouponBean currentSelectCoupon);

        public abstract void showDiscountDialog();

        public abstract void useDiscount(boolean isCheck);

        public abstract void postOrder(String remark);

        public abstract void showShopLayout(int shopType, boolean isShow);

    }

    /**
     * Each call returns an Observable of Result. downOrder leaves the payload as a raw
     * JsonElement, while cartDownOrder parses it into OrderPayInfo.
     */
    interface IAgainOrderModel extends BaseModel {

        abstract public Observable<Result<AddressBean>> getDefaultAddress();

        /**
         * Coupons are requested for an order type and a deposit type.
         */
        abstract public Observable<Result<CouponInfoBean>> getCouponList(int orderType, int depositType);

        abstract public Observable<Result<OrderPayInfo>> cartDownOrder(Map<String, String> params);

        /**
         * Unlike the order calls, getShopInfo takes a map of Object values rather than Strings.
         */
        abstract public Observable<Result<ShopInfoBean>> getShopInfo(Map<String, Object> params);

        abstract public Observable<Result<JsonElement>> downOrder(Map<String, String> params);
    }
}
