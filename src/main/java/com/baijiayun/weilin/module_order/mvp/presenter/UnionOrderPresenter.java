/*
 * Presenter for a bundle order screen, where goods bought together can earn a tiered union
 * discount and each item can carry its own coupon. initPageInfo must run first: it stores the shop
 * model and goods list, fills one empty coupon slot and one empty union slot per goods item, and
 * triggers the first price pass. numList holds the goods that currently count toward the union
 * tier; getOrderInfo refills it, and the union and coupon handlers add to it or drop from it.
 * Every selection change ends in updateItemAndPrice, which spreads the tier discount over the
 * items and pushes totals to the view, and postOrder sends the choices to the order endpoint.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.DownOrderData;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.GsonUtils;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.baijiayun.weilin.module_order.mvp.contranct.UnionAgainOrderContract;
import com.baijiayun.weilin.module_order.mvp.model.AgainOrderModel;
import com.baijiayun.weilin.module_order.mvp.model.UnionOrderModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.OrderGoodsBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class UnionOrderPresenter extends UnionAgainOrderContract.UnionOrderPresenter {
    /**
     * Address sent with the order; it is filled by the address request or by the user's pick and
     * stays null when neither has supplied one, in which case no address_id is posted.
     */
    private AddressBean mSelectedAddress;
    private ShopInfoBean model;
    private List<GoodsItemBean> list;
    /**
     * One slot per entry of list, same index; a null slot means that item has no coupon, and
     * updateItemAndPrice reads the slots by index.
     */
    private List<CouponBean> selectedCoupons;
    /**
     * Per-item chosen union tier, index-aligned with list; null means the item does not use the
     * union discount.
     */
    private List<UnionItemBean> selectedUnionBeans;
    private boolean needAddress;
    private int shopType;
    private static final int CART_PAY = 5;

    /**
     * Tier table that getSingleUnionDiscount searches; it is only reassigned from the model at the
     * start of updateItemAndPrice.
     */
    List<UnionItemBean> discountList;

    private AgainOrderModel downModel;
    /**
     * Goods currently counted toward the union tier; its size is the course count used to pick the
     * tier, and postOrder sends a union id only for members.
     */
    private List<GoodsItemBean> numList = new ArrayList<>();
    private int advanceId = 0;//预售活动ID
    private int payType = CART_PAY;//支付类型
    private boolean layoutShown = false;
    /**
     * Cached sum of price times buy count; -1 means not computed yet, so the sum is taken once per
     * initPageInfo call.
     */
    private long orderPrice = -1L;

    public UnionOrderPresenter(UnionAgainOrderContract.UnionOrderView mView) {
        this.mView = mView;
        this.mModel = new UnionOrderModel();
        this.downModel = new AgainOrderModel();
    }

    /**
     * 获取总加购价
     */
    private long getShopPrice() {
        // Example: prices 3000 and 2000 with buy counts 1 and 2 give 3000 + 4000 = 7000, kept
        // until initPageInfo resets the cache.
        if (orderPrice < 0) {
            orderPrice = 0;
            for (int i = 0; i < list.size(); i++) {
                GoodsItemBean item = list.get(i);
                orderPrice += item.getPrice() * item.getBuyNum();
            }
        }
        return orderPrice;
    }

    @Override
    public void initPageInfo(ShopInfoBean model, final int needAddressFlag) {
        // Only the flag value 1 turns on address loading; any other value skips it.
        needAddress = needAddressFlag == 1;
        this.model = model;
        this.list = this.model.getGoodsList();
        // Clearing the cache makes the new goods list be summed again on the next getShopPrice
        // call.
        orderPrice = -1L;

        if (needAddress) {
            getAddressInfo();
        }
        // Both slot lists are padded with nulls so set(position, ...) and get(i) work for every
        // index of list right away.
        selectedCoupons = new ArrayList<>(list.size());
        selectedUnionBeans = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            selectedCoupons.add(null);
            selectedUnionBeans.add(null);
        }

        mView.showShopInfo(list, selectedCoupons, model.getUnionList(), getShopPrice());
        // Runs a first price pass with no coupons or unions chosen, so the view shows the starting
        // totals.
        updateItemAndPrice(0, true);
    }

    /**
     * 获取地址信息
     */
    @Override
    public void getAddressInfo() {
        RetrofitManager.getInstance()
                .request(((UnionAgainOrderContract.IModel) mModel).getAddressInfo(), new HttpObserver<Result<AddressBean>>() {
                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onFail(ApiException e) {
                        mView.showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Result<AddressBean> result) {
                        AddressBean data = result.getData();
                        mSelectedAddress = data;
                        // A null address is still stored, which leaves postOrder without an
                        // address_id, and the view shows its empty-address state.
                        if (data == null) {
                            mView.showEmptyAddress(true);
                        } else {
                            mView.showAddress(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void handleSelectAddress(AddressBean address) {
        mSelectedAddress = address;
        mView.showAddress(address);
    }

    @Override
    public void getOrderInfo(Map<String, String> map) {

        RetrofitManager.getInstance().request(((UnionAgainOrderContract.IModel) mModel).getOrderInfo(map), new HttpObserver<Result<ShopInfoBean>>() {
            @Override
            public void onComplete() {
                mView.closeLoadV();
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showErrorData();
            }

            @Override
            public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                addSubscribe(d);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onSuccess(Result<ShopInfoBean> data) {
                mView.closeLoadV();
                ShopInfoBean info = data.getData();
                if (info == null) {
                    mView.showNoData();
                } else {
                    List<GoodsItemBean> goodsList = info.getGoodsList();
                    List<UnionItemBean> unionList = info.getUnionList();
                    // Fetched goods replace the previous tier count.
                    numList.clear();
                    // The whole fetched goods list becomes the tier count, so every fetched item
                    // starts out counted toward the union discount.
                    numList.addAll(goodsList);
                    //同一个套餐id的加购课程进行分组
                    Map<Integer, List<UnionItemBean>> unionMap = unionList.stream().collect(Collectors.groupingBy(UnionItemBean::getUnionDiscountId));
                    // Example: union items with discount ids 7, 7 and 9 form groups 7 and 9; a
                    // goods item whose union id is 7 receives the two-item list, and goods with no
                    // matching id keep their previous list.
                    for (Map.Entry<Integer, List<UnionItemBean>> entry : unionMap.entrySet()) {
                        for (int i = 0; i < goodsList.size(); i++) {
                            if (entry.getKey().intValue() == goodsList.get(i).getUnionId()) {
                                goodsList.get(i).setUnionItemBeanList(entry.getValue());
                            }
                        }
                    }
                    info.setGoodsList(goodsList);
                    for (int i = 0; i < info.getGoodsList().size(); i++){
                    }
                    mView.success(info);
                }
            }
        });
    }

    /**
     * 选中课程联动选中
     */
    private void updateItemAndPrice(int focus, boolean isSelected) {
        long unionDiscountPrice = 0;
        long couponPrice = 0;
        // Sum of price times buy count, used as the denominator when the discount is spread by
        // price share.
        long totalOrderPrice = getShopPrice();
        ArrayMap<Integer, Integer> map = new ArrayMap<>();
        // discountList must be set before the tier lookup on the next line, since
        // getSingleUnionDiscount searches it.
        discountList = model.getUnionList();
        // The tier is chosen from the number of goods in numList, so adding or dropping one item
        // can move every item's share.
        UnionItemBean unionBeans = getSingleUnionDiscount(numList.size());

        for (int i = 0; i < list.size(); i++) {
            if (unionBeans != null) {
                unionDiscountPrice = (int) unionBeans.getDiscountPrice() * 100;
            }
            CouponBean coupon = selectedCoupons.get(i);
            if (coupon != null) {
                // couponPrice adds each coupon's full amount, uncapped, while the per-item totals
                // below cap a coupon at the item price.
                couponPrice += coupon.getAccount();
            }
        }
        long totalPurchase = 0;
        long totalDiscount = 0;
        long totalPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            GoodsItemBean orderItemBean = list.get(i);
            long discount = 0;
            if (unionBeans != null) {
                // The tier's discount price is multiplied by 100 before it is split over the
                // items.
                discount = unionBeans.getDiscountPrice() * 100;
            }
            // 套餐优惠按价格比例分摊，最后一项取余数
            float percent = orderItemBean.getPrice() / (float) totalOrderPrice;
            // Example: a discount of 1000 over prices 3000 and 7000 (total 10000) gives the first
            // item 1000 × 0.3 = 300, and the last item takes 1000 − 300 = 700, so rounding left by
            // the long casts lands on the last item and the shares add up to the whole discount.
            if (i != list.size() - 1) {
                long unionPrice = (long) (discount * percent);
                orderItemBean.setUnionPrice(unionPrice);
                totalDiscount += unionPrice;
            } else {
                orderItemBean.setUnionPrice(discount - totalDiscount);
            }
            long couponAccount = 0;

            CouponBean coupon = selectedCoupons.get(i);
            if (coupon != null) {
                // A coupon worth more than the item is cut down to the item price.
                if (coupon.getAccount() > orderItemBean.getPrice()) {
                    couponAccount = orderItemBean.getPrice();
                } else {
                    couponAccount = coupon.getAccount();
                }
            }
            long total = orderItemBean.getPrice() - orderItemBean.getUnionPrice() - couponAccount;
            // Example: price 500, union share 300, coupon 400 gives −200, which is floored to 0.
            if (total <= 0) {
                orderItemBean.setUnionTempPrice(0);
            } else {
                orderItemBean.setUnionTempPrice(total);
            }

            // Items priced 0 or less add nothing to the union and payable totals.
            if (orderItemBean.getPrice() > 0) {
                totalPurchase += orderItemBean.getUnionPrice();
                totalPrice += orderItemBean.getUnionTempPrice();
            }
        }
        int result = Long.compare(unionDiscountPrice, 0);

        // Shows the payable sum, the uncapped coupon sum and the total union discount, then lets
        // the view redraw the changed item.
        mView.showPrice(totalPrice, couponPrice, totalPurchase);
        mView.updateItemView(focus, isSelected);

    }

    /**
     * 使用加购优惠
     */
    @Override
    public void useUnionDiscount(GoodsItemBean item, int position, boolean isUsed) {
        if (isUsed) {
            // The contains check keeps the same goods item from being counted twice toward the
            // tier.
            if (!numList.contains(model.getGoodsList().get(position))) {
                numList.add(model.getGoodsList().get(position));
            }
            CouponBean coupon = selectedCoupons.get(position);
            // A coupon that cannot be combined with the union discount is dropped first;
            // handleSelectCoupon clears the slot and the item's coupon id and runs its own price
            // pass.
            if (coupon != null
                    && !coupon.canUseInUnionDiscount()) {
                // 所选非加购优惠券  需要置空
                handleSelectCoupon(null, position);
            }
            // The tier comes from the item's own lookup using the updated count, and the item's
            // union id is only changed when that lookup finds a tier.
            if (item.getSingleUnionDiscount(numList.size()) != null) {
                list.get(position).setUnionId(item.getSingleUnionDiscount(numList.size()).getUnionDiscountId());
            }
            selectedUnionBeans.set(position, item.getSingleUnionDiscount(numList.size()));
        } else {
            if (numList.contains(model.getGoodsList().get(position))) {
                numList.remove(model.getGoodsList().get(position));
            }
            selectedUnionBeans.set(position, null);
        }
        updateItemAndPrice(position, isUsed);
    }

    /**
     * 获取单个加购优惠
     */
    public UnionItemBean getSingleUnionDiscount(int courseNum) {

        // Works from the lowest and highest tiers, treating the list as ascending by course count:
        // below the first tier there is no discount, above the last the top tier applies.
        if(discountList.size() == 0 ){
            return null;
        }
        if (courseNum < discountList.get(0).getCourseNum()) {

            return null;
        }
        if (courseNum > discountList.get(discountList.size() - 1).getCourseNum()) {

            return discountList.get(discountList.size() - 1);
        }
        // Example with tiers for 2, 3 and 5 courses: a count of 3 matches exactly, while a count
        // of 4 reaches the 5-course tier first and returns the one before it, the 3-course tier.
        for (int i = 0; i < discountList.size(); i++) {
            if (courseNum == discountList.get(i).getCourseNum()) {
                return discountList.get(i);
            }
            if (courseNum != discountList.get(i).getCourseNum() && courseNum < discountList.get(i).getCourseNum()) {

                return discountList.get(i - 1);
            }
        }
        return discountList.get(0);
    }


    /**
     * 选中优惠卷
     */
    @Override
    public void handleSelectCoupon(CouponBean couponBean, int position) {
        // Setting the coupon id to 0 on clearing keeps a removed coupon out of the order sent by
        // postOrder.
        selectedCoupons.set(position, couponBean);
        if (couponBean != null) {
            list.get(position).setCouponId(couponBean.getCouponId());
        } else {
            list.get(position).setCouponId(0);
        }
        boolean isUsed = true;
        // A coupon that cannot be combined with the union takes the item out of numList, so the
        // tier is picked again from the smaller count and the view is told the item no longer uses
        // the union.
        if (couponBean != null && !couponBean.canUseInUnionDiscount()) {
            isUsed = false;
            // 加购不可用，移除
            if (numList.contains(model.getGoodsList().get(position))) {
                numList.remove(model.getGoodsList().get(position));
            }
        }
        updateItemAndPrice(position, isUsed);
    }

    @Override
    public void showCouponDialog(GoodsItemBean item, int position) {
        CouponInfoBean couponInfo = item.getCoupon();
        ArrayList<CouponBean> selected = new ArrayList<>();
        selected.addAll(selectedCoupons);
        // This item's own entry is taken out of the copy, so its current coupon stays selectable
        // while coupons held by other items are treated as taken.
        if (position < selectedCoupons.size()) {
            selected.remove(position);
        }
        mView.showCouponSelectDialog(getUsableCoupon(couponInfo, selected), getUnusableCoupon(couponInfo, selected),
                selectedCoupons.get(position), position);

    }

    /**
     * Usable coupons are the item's usable list minus coupons already chosen on other items; the
     * empty null slots in the taken list match nothing.
     */
    private List<CouponBean> getUsableCoupon(CouponInfoBean couponInfo, ArrayList<CouponBean> usedCoupons) {
        List<CouponBean> usableCoupon = new ArrayList<>(couponInfo.getIs_can_use());
        usableCoupon.removeAll(usedCoupons);
        return usableCoupon;
    }

    /**
     * Coupons usable for this item but taken by another item are shown as unusable, followed by
     * the ones the server marks as unusable.
     */
    private List<CouponBean> getUnusableCoupon(CouponInfoBean couponInfo, ArrayList<CouponBean> usedCoupons) {
        List<CouponBean> useCouponList = new ArrayList<>(couponInfo.getIs_can_use());
        useCouponList.retainAll(usedCoupons);
        useCouponList.addAll(couponInfo.getIs_notcan_use());
        return useCouponList;
    }

    @Override
    public void postOrder() {
        postOrder(list);
    }

    public void postOrder(List<GoodsItemBean> orderItems) {

        Map<String, String> map = new HashMap<>();
        // Fixed request fields: tag_type 2 and from 1 go with every order, plus the address id
        // when one is set.
        map.put("tag_type", String.valueOf(2));
        map.put("from", String.valueOf(1));
        AddressBean address = mSelectedAddress;
        if (address != null) {
            map.put("address_id", String.valueOf(address.getId()));
        }

        List<OrderGoodsBean> orderItemBeanList = new ArrayList<>();
        for (int i = 0; i < orderItems.size(); i++) {
            GoodsItemBean item = orderItems.get(i);
            OrderGoodsBean bean = new OrderGoodsBean();
            bean.setId(item.getId());
            bean.setType(1);
            bean.setRemark(item.getRemark());
            bean.setCoupon_id(item.getDiscountId());
            // The coupon id set by handleSelectCoupon is the value sent, since it is written last.
            bean.setCoupon_id(item.getCouponId());
            // Only goods still counted toward the union tier (numList) are sent with their union.
            bean.setUnion_id(numList.contains(item) ? item.getUnionId() : 0);
            orderItemBeanList.add(bean);
        }
        // The goods list is sent as one JSON string under the "goods" key.
        String str = new Gson().toJson(orderItemBeanList);
        map.put("goods", str);
        for (Map.Entry e : map.entrySet()) {
            Logger.d(e.getKey() + " : " + e.getValue());
        }

        RetrofitManager.getInstance().request(downModel.downOrder(map), new HttpObserver<Result<JsonElement>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.originMessage);
                mView.closeLoadV();
            }

            @Override
            public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                addSubscribe(d);
            }


            @Override
            public void onSuccess(Result<JsonElement> data) {
                mView.closeLoadV();

                JsonElement dataJo = data.getData();
                DownOrderData dataBean = null;
                // The response data can be an object, whose nested "data" entry is parsed, or an
                // array, whose first element is used.
                if (dataJo.isJsonObject()) {
                    JsonObject jo = dataJo.getAsJsonObject();
                    if (jo.has("data")) {
                        dataBean = GsonUtils.newInstance().parseJson(jo.get("data").toString(), DownOrderData.class);
                    }
                } else if (dataJo.isJsonArray()) {
                    List<DownOrderData> list = null;
                    try {
                        list = GsonUtils.newInstance().readJsonArray(dataJo.toString(), DownOrderData.class);
                    } catch (JSONException ex) {
                        Logger.e(ex.getMessage());
                    }
                    dataBean = list.get(0);
                }

                if (dataBean != null) {
                    // A zero-price purchase ends the flow without opening the pay screen.
                    if (dataBean.isZeroBuy()) {
                        mView.payFinished(0, shopType);

                    } else {
                        dataBean.getAdvanceSale();
                        long orderPrice = dataBean.getOrder_price();
                        mView.startPayActivity(dataBean.getOrder_number(), orderPrice, dataBean.getShop_type(), 0);
                        mView.refresh();
                    }
                    return;
                }

                // When no data object was parsed, the order price and order number are read from
                // the top-level object and the pay screen is started from those values.
                JsonObject orderJo = dataJo.getAsJsonObject();
                // The top-level object must hold order_price and order_number; a price of 0
                // finishes without payment, otherwise payment starts with the cart pay type held
                // in payType.
                int orderPrice = orderJo.get("order_price").getAsInt();
                if (orderPrice == 0) {
                    mView.payFinished(0, shopType);
                    return;
                }
                mView.startPayActivity(orderJo.get("order_number").getAsString(), orderPrice, shopType, payType);
                mView.refresh();
            }


        });
    }
}
