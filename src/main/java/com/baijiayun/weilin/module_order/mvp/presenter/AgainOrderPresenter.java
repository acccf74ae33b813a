/*
 * Drives a re-order confirmation screen. getPageInfo stores the order parameters and fetches shop
 * info; its success handler builds the layout, price, group and coupon views, and loads the
 * default address when one is needed. Coupon and discount choices update the shared fields
 * selectedCoupon and useDiscount, and the pay price is recomputed through getPayPrice. postOrder
 * reuses those fields and the goods list to build the order request, then sends the response
 * either to the pay screen or straight to completion. getPageInfo must succeed before the price,
 * coupon, discount or order methods run, because they read mShopBean and mShopInfo, which it sets.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.baijiayun.basic.bean.AdvanceSaleBean;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.DownOrderData;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.GsonUtils;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.mvp.contranct.AgainOrderContract;
import com.baijiayun.weilin.module_order.mvp.model.AgainOrderModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nj.baijiayun.logger.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.OrderGoodsBean;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

/**
 * Keeps page state from the shop-info load through to order submission; every request's Disposable
 * is handed to addSubscribe.
 */
public class AgainOrderPresenter extends AgainOrderContract.IAgainOrderPresenter {

    public final static int NONE_TYPE = 0;
    public static final int TYPE_BARGAIN = 1;
    public static final int TYPE_FINAL = 2;

    /**
     * When true, getPayPrice scales the regular or VIP price by the first discount entry, and
     * postOrder puts that entry's id on each goods item.
     */
    private boolean useDiscount = false;
    private int shopType;
    private int payType;
    private int groupId;
    private int spellId;
    /**
     * Zero means no advance sale; as with spellId and groupId, a zero value is left out of the
     * request parameters.
     */
    private int advanceId = 0;
    private int shopFrom;
    private String cartIds;
    /**
     * Holds the list reference passed to getPageInfo; postOrder changes its items in place before
     * serialising them, so the caller's item objects change too.
     */
    private List<OrderGoodsBean> goods;
    //是否设置过layout
    private boolean layoutShown = false;

    /**
     * The first entry of the shop-info goods list; all pricing, coupon and order-id logic reads
     * only this item.
     */
    private GoodsItemBean mShopBean;
    private ShopInfoBean mShopInfo;
    private AddressBean mSelectedAddress;
    /**
     * Null means no coupon; checkAdvanceSales resets it before auto-selecting.
     */
    private CouponBean selectedCoupon;
    /**
     * Assigned only in checkAdvanceSales, so it stays null during the bargain phase of an advance
     * sale, and showCouponDialog then passes null.
     */
    private CouponInfoBean mCouponInfo;


    /**
     * mView and mModel are inherited fields; the model is created here, one per presenter.
     */
    public AgainOrderPresenter(AgainOrderContract.IAgainOrderView mView) {
        this.mView = mView;
        this.mModel = new AgainOrderModel();
    }

    /**
     * Loads the default address. Null data also clears mSelectedAddress and shows the empty state,
     * which later makes postOrder stop when an address is required. A failure only shows a toast.
     */
    private void getAddressInfo() {

        RetrofitManager.getInstance().request(((AgainOrderContract.IAgainOrderModel) mModel).getDefaultAddress(), new HttpObserver<Result<AddressBean>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<AddressBean> result) {
                AddressBean data = result.getData();
                mSelectedAddress = data;
                if (null == data) {
                    mView.showEmptyAddress(true);
                } else {
                    mView.showAddress(data);
                }
            }

            @Override
            public void onFail(ApiException exception) {
                ((AgainOrderContract.IAgainOrderView) mView).showToastMsg(exception.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Parameters are kept in fields because postOrder(String) and the pricing code read them after
     * this request returns.
     */
    @Override
    public void getPageInfo(int shopFrom, String cartIds, List<OrderGoodsBean> goods, int spellId,
                            int groupId, int advanceId, int shopType, int payType) {
        this.advanceId = advanceId;
        this.spellId = spellId;
        this.groupId = groupId;
        this.payType = payType;
        this.shopType = shopType;
        this.shopFrom = shopFrom;
        this.cartIds = cartIds;
        this.goods = goods;
        String json = new Gson().toJson(goods);
        Map<String, Object> params = new HashMap<>();
        params.put("from", String.valueOf(shopFrom));
        // shopFrom 2 sends cart ids instead of the goods JSON: from=2 with cartIds "5,6" gives
        // from="2" and cart_ids="5,6", with no goods key.
        if (shopFrom == 2) {
            params.put("cart_ids", String.valueOf(cartIds));
        } else {
            params.put("goods", json);
        }
        Logger.d("spellId =  ---- = " + spellId + " --->groupId =  " + groupId);
        // Spell and group ids are sent together, and only when spellId is nonzero; a groupId on
        // its own is not sent here, unlike in postOrder.
        if (0 != spellId) {
            params.put("spell_id", String.valueOf(spellId));
            params.put("group_id", String.valueOf(groupId));
        }
        if (0 != advanceId) {
            params.put("advance_id", String.valueOf(advanceId));
        }

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Logger.d("entry.key =  ---- = " + entry.getKey() + " --->entry.getValue()=  " + entry.getValue().toString());
        }

        RetrofitManager.getInstance().request(((AgainOrderContract.IAgainOrderModel) mModel).getShopInfo(params),
                new HttpObserver<Result<ShopInfoBean>>() {
                    @Override
                    public void onPreRequest() {
                        mView.showLoadV();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onSuccess(Result<ShopInfoBean> result) {
                        // Order matters: mShopBean must be set before the layout, price and coupon
                        // steps, all of which read it.
                        mShopInfo = result.getData();
                        mShopBean = mShopInfo.getGoodsList().get(0);
                        // needAddress equal to 1 marks an address as required; only then is the
                        // default address fetched, in a separate request.
                        boolean hasAddress = 1 == mShopInfo.getNeedAddress();
                        showShopLayout(shopType, hasAddress);
                        if (hasAddress) {
                            getAddressInfo();
                        }
                        // An advance-sale item shows its deposit plus its final price. With a
                        // bargain price of 100 and a final price of 900, 1000 is shown. The value
                        // is cast to int for the view.
                        long price = mShopBean.getPrice();
                        if (mShopBean.isHasAdvance()) {
                            price = mShopBean.getAdvanceSale().getFinal_price() + mShopBean.getAdvanceSale().getBargain_price();
                        }
                        mView.showContent((int) price);
                        mView.showSalesLayout(mShopInfo.getGoodsList());

                        if (mShopBean.isHasSpell()) {
                            mView.showGroupInfo(mShopBean.getUserList(), mShopBean.getUser_num());
                        }
                        // Type 3 gets the book content view and type 4 the library view; every
                        // other type falls to the course view.
                        switch (shopType) {
                            case 3:
                                mView.showBooksContent(mShopInfo.getGoodsList());
                                break;
                            case 4:
                                mView.showLibraryContent(mShopInfo.getGoodsList());
                                break;
                            default:
                                mView.showCourseContent(mShopInfo.getGoodsList());
                                break;


                        }
                        // Runs after the views are filled, so the auto-selected coupon's pay price
                        // lands on a built layout; the loader closes last.
                        checkAdvanceSales();
                        mView.closeLoadV();

                    }

                    @Override
                    public void onFail(ApiException exception) {
                        ((AgainOrderContract.IAgainOrderView) mView).showToastMsg(exception.getMessage());
                        // Shows the failed state and closes the loader; no layout or address is
                        // set up.
                        mView.loadingFail();
                        mView.closeLoadV();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Stores the address that postOrder will send as address_id, replacing any default.
     */
    @Override
    public void handleSelectAddress(AddressBean address) {
        mSelectedAddress = address;
        mView.showAddress(address);
    }

    /**
     * Picks the first matching rule: an advance item in its final period pays the final price;
     * otherwise a spell item pays price minus spell discount; otherwise the VIP or regular price,
     * with the discount applied if enabled. The coupon amount comes off last. Spell example: 1000
     * - 200 - 50 = 750.
     */
    private long getPayPrice(CouponBean coupon) {
        int couponPrice = null == coupon ? 0 : coupon.getAccount();
        if (mShopBean.isHasAdvance() && mShopBean.getAdvanceSale().isInFinalTime()) {
            return mShopBean.getAdvanceSale().getFinal_price() - couponPrice;
        }
        if (mShopBean.isHasSpell()) {
            return mShopBean.getPrice() - mShopBean.getSpellDiscout() - couponPrice;
        }
        // The VIP price wins when isVip is true; the cast drops any fraction.
        int finalPrice = (int) (mShopBean.isVip() ? mShopBean.getVipPrice() : mShopBean.getPrice());
        if (useDiscount) {
            // Rounds after scaling: 999 at 0.85 gives round(849.15) = 849, and a 100 coupon then
            // leaves 749.
            finalPrice = Math.round(finalPrice * mShopInfo.getDiscountList().get(0).getDiscountFloat());
        }
        return finalPrice - couponPrice;
    }

    /**
     * selectedCoupon is set before useDiscount(false) runs, so the price recomputed there already
     * includes the new coupon; the last line then shows the price again.
     */
    @Override
    public void handleSelectCoupon(CouponBean coupon) {
        selectedCoupon = coupon;
        if (null != coupon) {
            if (useDiscount && !coupon.canUseInDiscount()) {
                useDiscount(false);
            }
            mView.showCouponDiscount(coupon.getAccount());
        } else {
            mView.hideCouponDiscount();
        }
        mView.showPayPrice(getPayPrice(coupon));
    }

    @Override
    public void getCouponList() {

        // Needs getPageInfo to have set mShopBean; the shop type is mapped first by
        // getCouponShopType.
        RetrofitManager.getInstance().request(((AgainOrderContract.IAgainOrderModel) mModel).getCouponList(mShopBean.getId(), getCouponShopType(shopType)),
                new HttpObserver<Result<CouponInfoBean>>() {
                    @Override
                    public void onPreRequest() {
                        mView.showLoadV();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Result<CouponInfoBean> couponInfoBeanResult) {

                    }

                    @Override
                    public void onFail(ApiException exception) {
                        ((AgainOrderContract.IAgainOrderView) mView).showToastMsg(exception.getMessage());
                        // The loader is closed both here and in onComplete, so it closes whichever
                        // way the request ends.
                        mView.closeLoadV();

                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoadV();
                    }
                });


    }

    @Override
    public void showCouponDialog() {
        // Passes the current selection along with the coupon lists so the dialog can show which
        // coupon is chosen.
        mView.showCouponSelectDialog(mCouponInfo, selectedCoupon);
    }

    @Override
    public void showDiscountDialog() {
        // Reads only the first discount entry, so the discount list must be non-empty.
        mView.showDiscountDialog(mShopInfo.getDiscountList().get(0).getDiscountString());
    }

    @Override
    public void showShopLayout(int shopType, boolean hasAddress) {
        // The flag makes the layout inflate once, however often page info loads; it is set even
        // for types that show nothing.
        if (layoutShown) return;
        layoutShown = true;

        switch (shopType) {
            // Types 1, 6 and 7 share the course layout; any type not listed sets the flag but
            // shows no layout.
            case 1:
            case 6:
            case 7:
                mView.showCourseLayout(hasAddress);
                break;
            case 3:
                mView.showBooksLayout(hasAddress);
                break;
            case 4:
                mView.showLibraryLayout(hasAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public void useDiscount(boolean use) {
        useDiscount = use;
        mView.showDiscountInfo(use, mShopInfo.getDiscountList().get(0).getDiscountString());
        // Turning the discount on drops a coupon that cannot be combined with it;
        // handleSelectCoupon(null) shows the price itself, so the return avoids showing it twice.
        if (use && null != selectedCoupon && !selectedCoupon.canUseInDiscount()) {
            handleSelectCoupon(null);
            return;
        }
        mView.showPayPrice(getPayPrice(selectedCoupon));
    }

    @Override
    public void postOrder(String remark) {
        // Fills the order from state stored by getPageInfo; it needs a successful page load first.
        postOrder(mShopBean.getId(), shopType, 1 == mShopInfo.getNeedAddress(),
                spellId, groupId, advanceId, payType, remark);
    }

    public void postOrder(int shopId, int shopType, boolean needAddress, int spellId, int groupId, int advanceId,
                          int payType, String remark) {
        // Book orders (type 3) always need an address, even when the server's needAddress flag is
        // off.
        if (needAddress | 3 == shopType) {
            if (null == mSelectedAddress) {
                mView.showAddressEmptyToast();
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        // An address is sent whenever one is selected, even when none is required.
        if (null != mSelectedAddress) {
            params.put("address_id", String.valueOf(mSelectedAddress.getId()));
        }
        if (0 != advanceId) {
            params.put("advance_id", String.valueOf(advanceId));
        }
        // advance_type is always sent, set to payType; tag_type is always "2".
        params.put("advance_type", String.valueOf(payType));
        if (0 != spellId) {
            params.put("spell_id", String.valueOf(spellId));
        }
        params.put("tag_type", "2");
        if (0 != groupId) {
            params.put("group_id", String.valueOf(groupId));
        }
        if (!StringUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        params.put("from", String.valueOf(shopFrom));

        // Every goods item gets the same id, that of the first goods item, along with the same
        // discount, coupon, remark and mapped type.
        for (int i = 0; i < goods.size(); i++) {
            OrderGoodsBean goodsBean = goods.get(i);
            goodsBean.setId(shopId);
            if (useDiscount) {
                goodsBean.setDiscount_id(mShopInfo.getDiscountList().get(0).getDiscountId());
            }
            if (null != selectedCoupon)
                goodsBean.setCoupon_id(selectedCoupon.getCouponId());
            if (!StringUtils.isEmpty(remark))
                goodsBean.setRemark(remark);

            // Maps through getOrderShopType: only 3 is kept, and every other type becomes 1.
            goodsBean.setType(getOrderShopType(shopType));
        }
        String goodsJson = new Gson().toJson(goods);
        params.put("goods", goodsJson);

        RetrofitManager.getInstance().request(((AgainOrderContract.IAgainOrderModel) mModel).downOrder(params), new HttpObserver<Result<JsonElement>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<JsonElement> jsonObjectResult) {
                mView.closeLoadV();
                // The payload may be an object or an array; each shape is handled below.
                JsonElement orderData = jsonObjectResult.getData();
                DownOrderData downOrderData = null;
                // An object is read only through its "data" key; an array gives its first element.
                // Anything else leaves downOrderData null.
                if (orderData.isJsonObject()) {
                    JsonObject jsonObject = orderData.getAsJsonObject();
                    if (jsonObject.has("data"))
                        downOrderData = GsonUtils.newInstance().parseJson(jsonObject.get("data").toString(), DownOrderData.class);
                } else if (orderData.isJsonArray()) {
                    List<DownOrderData> downOrderDatas = null;
                    try {
                        downOrderDatas = GsonUtils.newInstance().readJsonArray(orderData.toString(), DownOrderData.class);
                    } catch (JSONException e) {
                        Logger.e(e.getMessage());
                    }
                    downOrderData = downOrderDatas.get(0);
                }
                int is_advance = 0;
                if (null != downOrderData) {
                    // A zero-buy order skips payment and reports completion at once.
                    if (!downOrderData.isZeroBuy()) {
                        //开启支付
                        AdvanceSaleBean advanceSale = downOrderData.getAdvanceSale();
                        long orderPrice;
                        int advanceType = 0;
                        // For an advance sale, a paid deposit means the final price is charged
                        // with advanceType 2; otherwise the deposit is charged with type 1. With a
                        // bargain price of 100 and a final price of 900, a paid deposit charges
                        // 900.
                        if (null != advanceSale) {
                            is_advance = 1;
                            if (mShopBean.isPayDeposit()) {
                                orderPrice = advanceSale.getFinal_price();
                                advanceType = 2;
                            } else {
                                orderPrice = advanceSale.getBargain_price();
                                advanceType = 1;
                            }
                        } else {
                            orderPrice = downOrderData.getOrder_price();
                        }
                        // The server-reported shop_type is used here, not the local shopType.
                        mView.startPayActivity(downOrderData.getOrder_number(), orderPrice, downOrderData.getShop_type(),
                                advanceType, is_advance);
                        mView.refresh();
                    } else {
                        mView.payFinished(shopId, shopType);
                    }
                }
                // This block runs only when no DownOrderData was parsed above, so one response
                // opens the pay screen or finishes once.
                if (null != downOrderData) return;
                // The fallback reads order_price and order_number straight from the top-level
                // object; a price of 0 finishes without opening payment.
                JsonObject jsonObject = orderData.getAsJsonObject();
                int orderPrice = jsonObject.get("order_price").getAsInt();
                if (0 == orderPrice) {
                    mView.payFinished(shopId, shopType);
                } else {
                    //是否是预售商品
                    boolean isAdvance = groupId != 0 || advanceId != 0 || is_advance == 1;
                    if (mShopBean.getAdvanceSale() != null || mShopBean.isHasSpell()) {
                        isAdvance = true;
                    }

                    // Before paying, the first usable coupon is shown; getCoupon must return
                    // non-null here.
                    List<CouponBean> couponList = mShopBean.getCoupon().getIs_can_use();
                    if (couponList != null && couponList.size() > 0) {
                        mView.showFisrtCouponInfo(couponList.get(0));
                    }
                    // Unlike the parsed branch, this passes the local shopType and payType without
                    // mapping.
                    mView.startPayActivity(jsonObject.get("order_number").getAsString(), orderPrice,
                            shopType, payType, isAdvance ? 1 : 0);
                    mView.refresh();
                }
            }

            @Override
            public void onFail(ApiException exception) {
                // Shows originMessage instead of getMessage, unlike the other failure handlers.
                mView.showToastMsg(exception.originMessage);
                mView.closeLoadV();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void checkAdvanceSales() {
        // During the bargain (deposit) phase no coupon info is set up, and the selection is left
        // as it was.
        if (mShopBean.isHasAdvance() && mShopBean.getAdvanceSale().isInBargain()) {
            return;
        }
        mCouponInfo = mShopBean.getCoupon();
        // A null list counts as 0, so each count is always defined.
        mView.showCouponInfo(null == mCouponInfo.getIs_can_use() ? 0 : mCouponInfo.getIs_can_use().size(),
                null == mCouponInfo.getIs_notcan_use() ? 0 : mCouponInfo.getIs_notcan_use().size());
        selectedCoupon = null;
        if (mCouponInfo.hasCoupon()) {
            // Picks the first usable coupon, which also recomputes and shows the pay price.
            handleSelectCoupon(mCouponInfo.getIs_can_use().get(0));
        }
    }

    /**
     * Types 3 and 4 keep their value and everything else maps to 1; for example, 7 becomes 1.
     */
    private int getCouponShopType(int shopType) {
        switch (shopType) {
            case 3:
            case 4:
                return shopType;
            default:
                return 1;
        }
    }

    /**
     * Only type 3 is kept, so library type 4 becomes 1 here while getCouponShopType keeps it as 4.
     */
    private int getOrderShopType(int shopType) {
        switch (shopType) {
            case 3:
                return shopType;
            default:
                return 1;
        }
    }


}
