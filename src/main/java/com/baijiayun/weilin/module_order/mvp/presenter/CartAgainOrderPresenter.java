/*
 * Drives a cart checkout page. It tracks each goods line's coupon, discount tier and union
 * pricing, recomputes the price panel after every change, and submits the order. initPageInfo must
 * run first, because it fills list, selectedCoupons, selectedDiscounts, useDiscounts and
 * useUnionBeans, which the other methods read by goods position. Each user action (coupon pick,
 * discount toggle, union toggle) changes those shared lists and item flags, then ends in
 * updateItemAndPrice, which rebuilds every total and asks the view to redraw. postOrder sends the
 * same state through getShopParams and moves a priced order on to the pay page.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.OrderTempBean;
import com.baijiayun.weilin.module_order.bean.RepelItemBean;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.baijiayun.weilin.module_order.mvp.contranct.AgainOrderContract;
import com.baijiayun.weilin.module_order.mvp.contranct.CartAgainOrderContract;
import com.baijiayun.weilin.module_order.mvp.model.AgainOrderModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.DiscountRangeBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CartAgainOrderPresenter extends CartAgainOrderContract.ICartAgainOrderPresenter {
    private int advanceId = 0;
    /**
     * Passed as payType to the pay page route when the created order still has a positive price.
     */
    private static final int CART_PAY = 4;
    private int payType = CART_PAY;
    private boolean layoutShown = false;
    /**
     * Cache for getShopPrice. -1 means not yet computed, so the goods total is summed once and
     * then reused for the presenter's lifetime.
     */
    private long orderPrice = -1;
    /**
     * Set by useUnionDiscount and by coupon selection; useDiscount passes its current value to
     * updateItemView as the refresh flag.
     */
    private boolean useUnion = false;
    /**
     * Goods lines from the ShopInfoBean. An index into this list is the "position" every handler
     * receives, and the same index is used for selectedCoupons.
     */
    private List<GoodsItemBean> list;
    private AddressBean mSelectedAddress;
    private boolean needAddress;
    /**
     * One entry per goods line, null where no coupon is chosen. initPageInfo pre-fills it with
     * nulls so set and get by position work.
     */
    private List<CouponBean> selectedCoupons;
    /**
     * Copied from the shop model's discount list and indexed by goods position, which is why
     * accesses check position against its size first.
     */
    private List<DiscountRangeBean> selectedDiscounts;
    private List<UnionItemBean> selectedUnionBeans;
    /**
     * Lines whose discount is on. updateItemAndPrice groups them by discount id, so a line's tier
     * depends on how many lines share that id.
     */
    private List<GoodsItemBean> useDiscounts = new ArrayList<>();
    /**
     * Lines currently receiving union pricing; only these are grouped and counted in the union
     * total.
     */
    private List<GoodsItemBean> useUnionBeans = new ArrayList<>();
    private Map<Integer, Integer> disNumMap = new HashMap<>();
    private Map<Integer, Integer> unionNumMap = new HashMap<>();
    private Map<Integer, List<DiscountRangeBean>> map = new HashMap<>();
    private Map<Integer, List<UnionItemBean>> unionMap = new HashMap<>();
    /**
     * Read only in postOrder's address check.
     */
    private int shopType;
    /**
     * Source of repel_list for the repel grouping.
     */
    private ShopInfoBean model;
    /**
     * Holds the discount and union lists grouped by id, built in initPageInfo.
     */
    private OrderTempBean mOrderMapBean;


    /**
     * The model is cast to AgainOrderContract.IAgainOrderModel wherever a request is made, so
     * AgainOrderModel must implement that interface or those casts throw.
     */
    public CartAgainOrderPresenter(CartAgainOrderContract.ICartAgainOrderView mView) {
        this.mView = mView;
        mModel = new AgainOrderModel();

    }


    /**
     * Applies repel rules to the starting union set. For each repel entry, the lines whose label
     * is listed there compete, and only the first in useUnionBeans order keeps union pricing.
     * Label groups not named by the current entry are also walked: a line with is_label_sort 1 and
     * a union id keeps union pricing only if it is first in its label group. With an empty
     * repel_list nothing changes.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void cegratyUnionList() {
        List<RepelItemBean> repel_list = model.getRepel_list();
        // Grouped once before any removal, so later passes still see lines already dropped from
        // useUnionBeans.
        Map<Integer, List<GoodsItemBean>> mapgroup = useUnionBeans.stream().collect(Collectors.groupingBy(GoodsItemBean::getCourseLabelId));
        Map<String, List<GoodsItemBean>> reg = new HashMap<>();
        for (int j = 0; j < repel_list.size(); j++) {
            List<GoodsItemBean> goodsItemBeans = new ArrayList<>();
            for (int i = 0; i < useUnionBeans.size(); i++) {
                GoodsItemBean itemBean = useUnionBeans.get(i);
                // The repel check compares whole label ids in the label string, so label id 1
                // does not match a repel_label that contains only 12.
                if (repelLabelHas(repel_list.get(j).getRepel_label(), itemBean.getCourseLabelId())) {
                    goodsItemBeans.add(itemBean);
                    // The put runs on every match with the same list object, so the map ends up
                    // holding the whole group; a repeated repel_label string replaces the earlier
                    // group.
                    reg.put(repel_list.get(j).getRepel_label(), goodsItemBeans);
                }
            }
            // This pass repeats for each repel entry, so a label group outside several entries is
            // processed several times with the same outcome.
            for (Map.Entry<Integer, List<GoodsItemBean>> entry : mapgroup.entrySet()) {
                List<GoodsItemBean> value = entry.getValue();
                if (!repelLabelHas(repel_list.get(j).getRepel_label(), entry.getKey())) {
                    for (int i = 0; i < value.size(); i++) {
                        if (value.get(i).getIs_label_sort() == 1 && value.get(i).getUnionId() != 0) {
                            if (i == 0) {
                                value.get(i).setUseUnion(true);
                            } else {
                                value.get(i).setUseUnion(false);
                                useUnionBeans.remove(value.get(i));
                            }
                        } else {
                            // Lines without label sorting, or without a union id, keep union
                            // pricing and get the union tip flag.
                            value.get(i).setUseUnion(true);
                            value.get(i).setShowUnionTips(1);
                        }
                    }
                }
            }
        }

        // Applied after every entry is scanned, so one line wins per repel group. Example: lines A
        // then B with labels 3 and 5 under repel_label "3,5" leave only A with union pricing.
        for (Map.Entry<String, List<GoodsItemBean>> entry : reg.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                if (i == 0) {
                    entry.getValue().get(i).setUseUnion(true);
                } else {
                    entry.getValue().get(i).setUseUnion(false);
                    useUnionBeans.remove(entry.getValue().get(i));
                }
            }
        }


    }

    /**
     * 获取地址信息
     */
    private void getAddressInfo() {

        // Loads the default address; a null result shows the empty-address state.
        RetrofitManager.getInstance().request(((AgainOrderContract.IAgainOrderModel) mModel).getDefaultAddress(), new HttpObserver<Result<AddressBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(Result<AddressBean> result) {
                AddressBean address = result.getData();
                // Stored even when null, so postOrder can block submission when an address is
                // required.
                mSelectedAddress = address;
                if (address == null)
                    mView.showEmptyAddress(true);
                else
                    mView.showAddress(address);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    //获取优惠券优惠的总金额
    private long getCouponPrice() {
        long couponPrice = 0;

        for (int i = 0; i < list.size(); i++) {
            CouponBean coupon = selectedCoupons.get(i);
            if (coupon != null) {
                //用户实际购买的总金额
                GoodsItemBean itemBean = list.get(i);
                int totalPrice = (int) itemBean.getPrice() * itemBean.getBuyNum();

                // 优惠券后的价格（优惠券优惠的哪部分）
                long thisCouponPrice = coupon.getAccount() > totalPrice ? totalPrice : coupon.getAccount();
                couponPrice += thisCouponPrice;
            }
        }

        return couponPrice;
    }

    //获取互斥的Map
    @RequiresApi(api = Build.VERSION_CODES.N)
    private Map<String, List<GoodsItemBean>> getRejectMap() {
        // Builds the same repel groups as cegratyUnionList without changing any union flags. Items
        // match when their label id appears as a whole id in repel_label.
        List<RepelItemBean> repel_list = model.getRepel_list();
        // Each match adds to the same list object for that repel entry, and a repeated repel_label
        // replaces the earlier group.
        Map<String, List<GoodsItemBean>> reg = new HashMap<>();
        for (int j = 0; j < repel_list.size(); j++) {
            List<GoodsItemBean> goodsItemBeans = new ArrayList<>();
            for (int i = 0; i < useUnionBeans.size(); i++) {
                GoodsItemBean itemBean = useUnionBeans.get(i);
                if (repelLabelHas(repel_list.get(j).getRepel_label(), itemBean.getCourseLabelId())) {
                    goodsItemBeans.add(itemBean);
                    reg.put(repel_list.get(j).getRepel_label(), goodsItemBeans);
                }
            }


        }
        return reg;

    }

    /**
     * Splits repelLabel on runs of non-digits and compares whole numbers as strings. For "3,12"
     * the tokens are 3 and 12, so id 12 matches and id 1 does not. A negative id never matches,
     * because its minus sign is a split point.
     */
    private boolean repelLabelHas(String repelLabel, int labelId) {
        return Arrays.asList(repelLabel.split("\\D+")).contains(String.valueOf(labelId));
    }


    //拼接用户勾选的课程信息
    private String getShopParams() {
        // Builds one JSON object per goods line in list order, matching selectedCoupons by index.
        JsonArray goodsArray = new JsonArray();
        // Zero is sent as coupon_id or discount_id when a line has no coupon or its discount is
        // off.
        Integer disCountId = 0;
        for (int i = 0; i < list.size(); i++) {

            GoodsItemBean itemBean = list.get(i);

            //购物车id
            int cartId = itemBean.getCartId();

            int unionId = 0;
            // The union id is sent only while the line still has union pricing; otherwise 0 is
            // sent.
            if (itemBean.isUseUnion()) {
                unionId = itemBean.getUnionId();//联报优惠的信息
            }

            // 获取这一个条目所属类型
            int type = itemBean.getShopType();

            CouponBean coupon = selectedCoupons.get(i); // 获取这个商品对应的优惠券

            JsonObject jobj = new JsonObject();
            jobj.addProperty("id", cartId);
            jobj.addProperty("union_id", unionId);
            jobj.addProperty("type", type);

            if (coupon != null) {
                jobj.addProperty("coupon_id", coupon.getCouponId());
            } else {
                jobj.addProperty("coupon_id", disCountId);
            }

            if (itemBean.isUseDiscount()) {
                jobj.addProperty("discount_id", itemBean.getDiscountId());
            } else {
                jobj.addProperty("discount_id", disCountId);
            }

            // The remark key is left out entirely rather than sent empty.
            if (itemBean.getRemark() != null) {
                jobj.addProperty("remark", itemBean.getRemark());
            }

            goodsArray.add(jobj);
        }

        return goodsArray.toString();
    }

    //获取商品的总价
    private long getShopPrice() {
        // Example: lines priced 1000 x 2 and 500 x 1 give 2500. Later changes to buy numbers are
        // not picked up, because the cached value is returned from then on.
        if (orderPrice < 0) {
            orderPrice = 0;
            for (int i = 0; i < list.size(); i++) {
                GoodsItemBean goodsItemBean = list.get(i);
                orderPrice += goodsItemBean.getPrice() * goodsItemBean.getBuyNum();
            }
        }
        return orderPrice;
    }

    /**
     * Sums unit prices only and ignores buy numbers. updateItemAndPrice uses this sum as the
     * denominator when splitting a union discount.
     */
    private long getTotalUnionCoursePrice(List<GoodsItemBean> unionList) {
        long totalPrice = 0;
        for (int i = 0; i < unionList.size(); i++) {
            totalPrice = totalPrice +unionList.get(i).getPrice();
        }
        return totalPrice;
    }
    @Override
    public void handleSelectAddress(AddressBean address) {
        // Kept for postOrder, which sends its id as address_id.
        mSelectedAddress = address;
        mView.showAddress(mSelectedAddress);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void handleSelectCoupon(CouponBean couponBean, int position) {
        // position must be a valid index into selectedCoupons; a null coupon clears the line.
        selectedCoupons.set(position, couponBean);
        // 当选中优惠券时，若当前优惠不和优惠券叠加，则取消优惠
        if (couponBean != null) {
            if (selectedDiscounts.size() != 0) {
                if (position < selectedDiscounts.size()) {
                    if (selectedDiscounts.get(position) != null) {
                        if (!couponBean.canUseInDiscount()) {
                            selectedDiscounts.set(position, null);
                        }//  如果该优惠券不可以和优惠叠加，就把该条目的优惠置空
                    }
                }
            }

            // A coupon that cannot combine with union pricing takes this line out of
            // useUnionBeans, so its share drops out of the union total on the refresh below.
            if (!couponBean.canUseInUnionDiscount()) {
                useUnion = false;
                if (useUnionBeans.contains(list.get(position))) {
                    useUnionBeans.remove(list.get(position));
                }
            } else {
                // Returns early so the panel is refreshed only once, with the flag true.
                useUnion = true;
                // 选中优惠券可以叠加联报优惠后，刷新面板点击状态
                updateItemAndPrice(position, true);
                return;
            }
        }

        // Reached for a cleared coupon (flag true) or for a coupon that cannot combine with union
        // pricing (flag false).
        updateItemAndPrice(position, couponBean == null);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initPageInfo(ShopInfoBean shopModel, int needAddressFlag) {
        // Any value other than 1 means no address is needed, and the default address is then not
        // fetched.
        needAddress = needAddressFlag == 1;
        model = shopModel;
        list = shopModel.getGoodsList();

        if (needAddress) {
            getAddressInfo();
        }


        // Sets capacity only; the list stays empty until the loop below adds one null per line.
        selectedCoupons = new ArrayList<>(list.size());      //选中的优惠券
        selectedDiscounts = new ArrayList<>();     //選用優惠信息
        selectedUnionBeans = new ArrayList<>();
        // ArrayList.addAll copies the references into new lists, so later set(position, null)
        // calls do not write into the shop model's lists.
        selectedDiscounts.addAll(shopModel.getDiscountList());

        selectedUnionBeans.addAll(shopModel.getUnionList());
        Map<Integer, List<DiscountRangeBean>> disMap = new HashMap<>();
        Map<Integer, List<UnionItemBean>> unionMap = new HashMap<>();
        // Grouping uses API 24 streams; the grouped maps are kept only on mOrderMapBean.
        Map<Integer, List<DiscountRangeBean>> collect = selectedDiscounts.stream().collect(Collectors.groupingBy(DiscountRangeBean::getDiscountId));
        Map<Integer, List<UnionItemBean>> collectUnion = selectedUnionBeans.stream().collect(Collectors.groupingBy(UnionItemBean::getUnionDiscountId));

        mOrderMapBean = new OrderTempBean();
        mOrderMapBean.setDisMap(collect);
        mOrderMapBean.setUnionMap(collectUnion);

        // get(0) throws IndexOutOfBoundsException on an empty goods list, so at least one line is
        // required.
        GoodsItemBean goodsItemBeans = list.get(0);

        for (int i = 0; i < shopModel.getGoodsList().size(); i++) {
            selectedCoupons.add(null);
            // A line with a union id starts with union pricing, and a line with a discount id
            // starts with its discount on, before the repel rules trim the union set.
            if (list.get(i).getUnionId() != 0) {
                useUnionBeans.add(list.get(i));
            }
            if (list.get(i).getDiscountId() != 0) {
                list.get(i).setUseDiscount(true);
                useDiscounts.add(list.get(i));
            }

        }
        // Must run after useUnionBeans is filled and before the first price calculation.
        cegratyUnionList();
        mView.showShopInfo(list, selectedCoupons, selectedDiscounts, selectedUnionBeans, getShopPrice());
        // First full price computation; position 0 only picks which line is redrawn.
        updateItemAndPrice(0, true);
    }

    @Override
    public void postOrder() {
        Map<String, String> parmars;
        // Because | binds tighter than &&, this reads as (shopType == 3 or needAddress) and no
        // address chosen.
        if (shopType == 3 | needAddress && mSelectedAddress == null) {
            mView.showAddressEmptyToast();
        } else {
            // from and tag_type are both sent as 2.
            int from = 2;
            int type = 2;
            parmars = new HashMap<>(3);
            parmars.put("tag_type", String.valueOf(type));
            // address_id is included only once an address has been picked.
            if (mSelectedAddress != null)
                parmars.put("address_id", String.valueOf(mSelectedAddress.getId()));
            parmars.put("goods", getShopParams());
            parmars.put("from", String.valueOf(from));
            for (Map.Entry<String, String> s : parmars.entrySet()) {
                Logger.debug(s.getKey() + " == " + s.getValue());
            }
            RetrofitManager.getInstance().request(((AgainOrderContract.IAgainOrderModel) mModel).downOrder(parmars), new HttpObserver<Result<JsonElement>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscribe(d);
                }

                @Override
                public void onPreRequest() {
                    mView.showLoadV();
                }

                @Override
                public void onSuccess(Result<JsonElement> result) {
                    mView.closeLoadV();
                    // Posted on RxBus as soon as the order is created, before the code checks
                    // whether payment is due.
                    RxBus.getInstanceBus().post(new RxOrderMessage(555, 0, 0));
                    JsonObject data = (JsonObject) result.getData();
                    String orderNum = data.get("order_number").getAsString();
                    // A positive price opens the pay page with cartType 1 and CART_PAY. Zero or
                    // less posts a second message and closes the page.
                    int orderPrice = data.get("order_price").getAsInt();
                    if (orderPrice > 0) {
                        ARouter.getInstance().build("/order/payorder")
                                .withString("orderNum", orderNum)
                                .withLong("orderPrice", orderPrice)
                                .withInt("cartType", 1)
                                .withInt("payType", payType)
                                .navigation();
                    } else {
                        RxBus.getInstanceBus().post(new RxOrderMessage(333, 0, 0));
                        mView.finish();
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onFail(ApiException e) {
                    mView.closeLoadV();
                    mView.showToastMsg(e.getMessage());

                }
            });
        }
    }

    /**
     * 显示优惠券弹框的二次封装
     *
     * @param goodsItemBean 商品信息
     * @param position      操作的是第几条商品
     */
    @Override
    public void showCouponDialog(GoodsItemBean goodsItemBean, int position) {
        CouponInfoBean couponInfoBean = goodsItemBean.getCoupon();
        ArrayList<CouponBean> couponBeans = new ArrayList<>();
        couponBeans.addAll(selectedCoupons);
        // remove(int) drops this line's own entry by index, leaving the coupons (and nulls) chosen
        // on the other lines.
        couponBeans.remove(position); //去除当前条目已选的优惠券
        mView.showCouponSelectDialog(getUsableCoupon(couponInfoBean, couponBeans), getUnusableCoupon(couponInfoBean, couponBeans), selectedCoupons.get(position), position);
    }

    /**
     * 根据数组差集，获得可使用的优惠券列表（剔除已被其他条目选取的优惠券）
     *
     * @param couponInfo 优惠券信息
     * @param selected   其他条目已选中的优惠券
     * @return 当前商品可使用的优惠券
     */
    private List<CouponBean> getUsableCoupon(CouponInfoBean couponInfo, ArrayList<CouponBean> selected) {
        // Coupons already taken by other lines are removed, using CouponBean equality. Example:
        // can-use A, B and C with B picked elsewhere leaves A and C.
        ArrayList<CouponBean> result = new ArrayList<>(couponInfo.getIs_can_use());
        result.removeAll(selected);
        return result;
    }

    /**
     * 获得不可使用的优惠券列表（已被其他条目选取的优惠券加上不可用的优惠券）
     *
     * @param couponInfo 优惠券信息
     * @param selected   其他条目已选中的优惠券
     * @return 当前商品不可使用的优惠券
     */
    private List<CouponBean> getUnusableCoupon(CouponInfoBean couponInfo, ArrayList<CouponBean> selected) {
        // Taken coupons come first, then the never-usable ones, so the example above gives B
        // followed by the is_notcan_use list.
        ArrayList<CouponBean> result = new ArrayList<>(couponInfo.getIs_can_use());
        result.retainAll(selected); // 获得已被选择的优惠券
        result.addAll(couponInfo.getIs_notcan_use());
        return result;
    }

    /**
     * 更新某商品视图信息
     *
     * @param position   操作的是第几条商品
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updateItemAndPrice(int position, boolean isNeedFlag) {
        // Cached goods total; every deduction below is subtracted from it.
        long shopPrice = getShopPrice();


        Map<DiscountRangeBean, Integer> miniDisCountMap = new ArrayMap<>();
        /**
         * 找出相同优惠，包含的购买数量
         */
        for (int i = 0; i < list.size(); i++) {
            if (selectedDiscounts.size() != 0) {
                if (i < selectedDiscounts.size()) {
                    DiscountRangeBean discount = selectedDiscounts.get(i);
                    if (discount != null) {
                        Integer x = miniDisCountMap.get(discount);
                        if (x == null) {
                            miniDisCountMap.put(discount, list.get(i).getBuyNum());
                        } else {
                            int num = x;
                            miniDisCountMap.put(discount, num + list.get(i).getBuyNum());
                        }
                    }
                }
            }

        }


        // Grouped by discount id; the number of lines in a group, not their buy numbers, picks the
        // tier through getRangeInCount.
        Map<Integer, List<GoodsItemBean>> collect = useDiscounts.stream().collect(Collectors.groupingBy(GoodsItemBean::getDiscountId));
        // Grouped by union id; each group shares one union discount.
        Map<Integer, List<GoodsItemBean>> unionMap = useUnionBeans.stream().collect(Collectors.groupingBy(GoodsItemBean::getUnionId));
        //获取优惠券花费的总金额
        long couponPrice = 0;
        long discountPrice = 0;

        /**
         * 单列优惠阶梯
         */
        for (int j = 0; j < list.size(); j++) {
            GoodsItemBean itemBean = list.get(j);


            // The cast applies to the price alone, before it is multiplied by the buy number.
            int totalPrice = (int) itemBean.getPrice() * itemBean.getBuyNum();
            List<GoodsItemBean> itemBeans = collect.get(itemBean.getDiscountId());

            DiscountRangeBean discountBean = null;
            if (itemBeans != null) {
                if (itemBean.isUseDiscount()) {
                    // Only lines whose discount is on get a tier, and every line with the same
                    // discount id looks up the same group size.
                    discountBean = itemBean.getRangeInCount(itemBeans.size());
                }

            }
            if (discountBean != null) {
                float discountFloat = discountBean.getDiscountFloat();//获取到折扣的百分比
                int originPrice = totalPrice;
                // Example: 1000 with a factor of 0.8 becomes 800 and adds 200 to discountPrice.
                totalPrice = Math.round(discountFloat * totalPrice); //优惠后的总金额
                discountPrice += (originPrice - totalPrice); //优惠的金额===原始金额-优惠之后的金额
            }

            // 计算优惠券优惠的总金额
            CouponBean couponBean = selectedCoupons.get(j);
            if (couponBean != null) {
                // The coupon is capped at the line total after discount: a 300 coupon on 800
                // counts 300, and a 1000 coupon counts 800.
                int ticketPrice = couponBean.getAccount() > totalPrice ? totalPrice : couponBean.getAccount();
                couponPrice += ticketPrice;
            }
        }

        for (Map.Entry<Integer, List<GoodsItemBean>> entry : unionMap.entrySet()) {
            List<GoodsItemBean> value = entry.getValue();
            // 获取联报课程总金额
            long totalPrice = getTotalUnionCoursePrice(value);
            //循环联报课程列表
            long allPrice = 0;
            double pPrice = 0;
            for (int i = 0; i < value.size(); i++) {
                GoodsItemBean itemBean = value.get(i);
                // The tier is chosen by the number of lines in the group, so every line in the
                // group gets the same tier.
                UnionItemBean singleUnionDiscount = getSingleUnionDiscount(itemBean.getUnionItemBeanList(), value.size());
                if (itemBean.getUnionItemBeanList().get(0) != null) {
                    // If the group is smaller than this line's lowest tier, the line's union share
                    // is set to zero and the line is skipped.
                    if (itemBean.getUnionItemBeanList().get(0).getCourseNum() > value.size()) {

                        itemBean.setUnionTempPrice(0);
                        continue;
                    }
                }
                try {
                    // This line's fraction of the group's unit-price sum.
                    pPrice = (double) itemBean.getPrice() / totalPrice;
                } catch (Exception ex) {

                    Logger.error("totalPrice 分母不能为0");

                }

                // Every line but the last gets its share scaled by 100 and truncated to a long.
                // The last line takes the remainder, so the shares add up exactly to discount x
                // 100. Example: prices 100 and 300 with a discount of 20 give 20 x 0.25 x 100 =
                // 500 for the first line and 2000 - 500 = 1500 for the last.
                if (i != value.size() - 1) {
                    if (singleUnionDiscount != null) {
                        allPrice += (long) (singleUnionDiscount.getDiscountPrice() * pPrice * 100);
                        itemBean.setUnionTempPrice((long) (singleUnionDiscount.getDiscountPrice() * pPrice * 100));// 用户最终显示的优惠金额
                    }
                } else {
                    if (singleUnionDiscount != null) {
                        itemBean.setUnionTempPrice(singleUnionDiscount.getDiscountPrice() * 100 - allPrice);
                    }
                }
            }
        }

        // Lines removed from useUnionBeans keep their old unionTempPrice but are not summed here.
        // The panel then shows the goods total minus the coupon, discount and union deductions.
        long totalPrice = 0;
        //计算联报优惠的总金额
        for (int i = 0; i < useUnionBeans.size(); i++) {
            totalPrice += useUnionBeans.get(i).getUnionTempPrice();
        }

        //修改价格面板
        mView.showPrice(shopPrice - couponPrice - discountPrice - totalPrice, couponPrice, discountPrice, totalPrice);

        //刷新当前修改的条目视图
        mView.updateItemView(position, isNeedFlag);
    }

    /**
     * 根据联报课程数,获取联报的优惠
     *
     * @param unionItemBeanList unionItemBeanList
     * @param courseNum         联报课程数
     */
    public UnionItemBean getSingleUnionDiscount
    (List<UnionItemBean> unionItemBeanList, int courseNum) {
        // Tiers must be sorted by ascending course number, because the first and last entries are
        // treated as the minimum and maximum. Example with tiers for 2, 3 and 5 courses: 1 gives
        // null, 3 and 4 give the 3-course tier, and 6 gives the 5-course tier.
        if (unionItemBeanList.size() != 0) {
            if (courseNum < unionItemBeanList.get(0).getCourseNum()) {
                return null;
            }

            if (courseNum > unionItemBeanList.get(unionItemBeanList.size() - 1).getCourseNum()) {
                return unionItemBeanList.get(unionItemBeanList.size() - 1);
            }
            for (int i = 0; i < unionItemBeanList.size(); i++) {
                if (courseNum == unionItemBeanList.get(i).getCourseNum()) {
                    return unionItemBeanList.get(i);
                } else if (courseNum != unionItemBeanList.get(i).getCourseNum()) {
                    if (courseNum < unionItemBeanList.get(i).getCourseNum()) {
                        // i is never 0 here, because counts below the first tier already returned
                        // null.
                        return unionItemBeanList.get(i - 1);
                    }
                }
            }
            return unionItemBeanList.get(0);
        }
        return null;
    }

    /**
     * 是否使用优惠
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void useDiscount(GoodsItemBean goodsItemBean, int position, boolean isChecked) {
        if (isChecked) {   //用户开启优惠
            goodsItemBean.setUseDiscount(true);

            // A line is added only once even on repeated checks. Its single discount is then
            // recorded in selectedDiscounts when the position falls within that list.
            if (!useDiscounts.contains(goodsItemBean))
                useDiscounts.add(goodsItemBean);


            // 设置选择优惠属性
            if (position < selectedDiscounts.size())
                selectedDiscounts.set(position, goodsItemBean.getSingleDiscount());
            CouponBean couponBean = selectedCoupons.get(position);
            if (couponBean != null) {
                if (!couponBean.canUseInDiscount()) {
                    // Clearing a coupon that cannot stack with discounts already refreshes the
                    // panel, so the method returns to avoid a second refresh.
                    handleSelectCoupon(null, position);
                    return;
                }
            }

        } else {  //用户关闭优惠
            goodsItemBean.setUseDiscount(false);
            if (useDiscounts.contains(goodsItemBean))
                useDiscounts.remove(goodsItemBean);

            if (position < selectedDiscounts.size())
                selectedDiscounts.set(position, null);
        }
        // The refresh flag is the last union state, not this toggle's value.
        updateItemAndPrice(position, useUnion);
    }

    /**
     * 联报优惠
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void useUnionDiscount(GoodsItemBean goodsItemBean, int position, boolean isChecked) {
        useUnion = isChecked;
        if (isChecked) {   //用户开启优惠
            if (!useUnionBeans.contains(goodsItemBean))
                useUnionBeans.add(goodsItemBean);

            // Built after this line is added, so the line takes part in the groups. Each group is
            // walked in full, and any member with a different id loses union pricing.
            Map<String, List<GoodsItemBean>> rejectMap = getRejectMap();
            for (Map.Entry<String, List<GoodsItemBean>> entry : rejectMap.entrySet()) {
                List<GoodsItemBean> value = entry.getValue();

                // 取消同一互斥组中其他商品的联报优惠
                for (int i = 0; i < value.size(); i++) {
                    if (value.get(i).getId() != goodsItemBean.getId()) {
                        if (useUnionBeans.contains(value.get(i))) {
                            value.get(i).setUseUnion(false);
                            useUnionBeans.remove(value.get(i));
                        }
                    }
                }
            }
            // The flag is set after the loop so this line keeps union pricing.
            goodsItemBean.setUseUnion(true);
            // 优惠券套用
            CouponBean couponBean = selectedCoupons.get(position);
            if (couponBean != null) {
                if (!couponBean.canUseInUnionDiscount()) {
                    // Clearing the coupon refreshes the panel here, and the code below still runs
                    // and refreshes it again.
                    handleSelectCoupon(null, position);
                }
            }
        } else {  //用户关闭优惠
            goodsItemBean.setUseUnion(false);
            if (useUnionBeans.contains(goodsItemBean))
                useUnionBeans.remove(goodsItemBean);
        }
        // Turning union pricing on or off both drop this line's entry in selectedDiscounts.
        if (selectedDiscounts.size() > position) {
            selectedDiscounts.set(position, null);
        }
        updateItemAndPrice(position, isChecked);
    }

    private int getOrderShopType(int type) {
        if (type == 3 || type == 4) {
            return type;
        } else {
            return 1;
        }
    }
}
