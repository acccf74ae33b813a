/*
 * Drives the shopping cart screen: loading the cart, changing an item's amount, moving or deleting
 * selected items, and placing an order from them. Every request goes through RetrofitManager with
 * an HttpObserver that registers its subscription, shows a loader (for the cart list only when
 * isShow is true) and reports failures as a toast. After the cart list loads, union discount tiers
 * are attached to the items whose union id matches. setUnionData then writes a union text onto
 * those items, and only then does the view get the list. getIds turns selected items into the
 * comma-separated id string used by the collect, delete and order requests, and a successful
 * delete reloads the cart.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.RepelItemBean;
import com.baijiayun.weilin.module_order.bean.ShopCartItem;
import com.baijiayun.weilin.module_order.bean.ShopCartWrapper;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.baijiayun.weilin.module_order.bean.response.ShopCartListRes;
import com.baijiayun.weilin.module_order.mvp.contranct.ShopCartContract;
import com.baijiayun.weilin.module_order.mvp.model.ShopCartModel;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.bean.DiscountRangeBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class ShopCartPresenter extends ShopCartContract.IShopCartPresenter {

    public ShopCartPresenter(ShopCartContract.IShopCartView mView) {
        this.mView = mView;
        mModel = new ShopCartModel();
    }

    /**
     * Joins item ids with commas and drops the trailing one, so ids 3 and 7 give "3,7". The list
     * must be non-empty: with none, substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    private String getIds(List<ShopCartItem> list) {
        StringBuilder sb = new StringBuilder();
        for (ShopCartItem item : list) {
            sb.append(item.getId());
            sb.append(",");
        }
        return sb.substring(0, sb.length() - 1);
    }

    // Groups the cart items by union (or by repel label) and writes the matching union discount text to each item
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setUnionData(List<RepelItemBean> repelItemBeans, List<ShopCartItem> shopCartItems) {
        // With nothing to group, no union text is written.
        if (shopCartItems == null || shopCartItems.size() == 0)
            return;

        // Only non-null items with info and a non-zero union id take part, so items outside a
        // union never get a union text from this method.
        List<ShopCartItem> types = new ArrayList();
        for (int i = 0; i < shopCartItems.size(); i++) {
            if (shopCartItems.get(i) != null && shopCartItems.get(i).getInfo() != null && shopCartItems.get(i).getInfo().getUnionId() != 0)
                types.add(shopCartItems.get(i));
        }

        // diff is one list shared by all labels, so an item that matches neither of two labels is
        // added to it twice.
        List<ShopCartItem> diff = new ArrayList<>();
        Map<String, List<ShopCartItem>> hashMap = new HashMap<>();
        // With repel labels, items are split per label by whether the label text lists their
        // shop label id as a whole id; all non-matching items across every label collect in one
        // shared list stored under the key "-1".
        if (repelItemBeans.size() > 0) {
            for (int i = 0; i < repelItemBeans.size(); i++) {
                List<ShopCartItem> labelItems = new ArrayList<>();
                for (int j = 0; j < types.size(); j++) {
                    ShopCartItem shopCartItem = types.get(j);
                    // Splitting on runs of non-digits turns a label text such as "3,15" into ids 3
                    // and 15, so label id 15 matches while 1 and 5 do not.
                    if (Arrays.asList(repelItemBeans.get(i).getRepel_label().split("\\D+")).contains(String.valueOf(shopCartItem.getShopLabelId())))
                        labelItems.add(shopCartItem);
                    else
                        diff.add(shopCartItem);
                }
                // If two repel entries have the same label text, they share one key and the later
                // list replaces the earlier one.
                hashMap.put(repelItemBeans.get(i).getRepel_label(), labelItems);
                hashMap.put("-1", diff);
            }
        } else {
            // Without repel labels, each group holds the items that share getStringUnionId.
            hashMap = types.stream().collect(Collectors.groupingBy(ShopCartItem::getStringUnionId));
        }

        List<ShopCartItem> finalList = new ArrayList<>();
        // HashMap iteration order is unspecified, so which group's first item enters finalList
        // first depends on the keys' hashes.
        for (Map.Entry<String, List<ShopCartItem>> entry : hashMap.entrySet()) {
            List<ShopCartItem> values = entry.getValue();
            // The first item of each non-empty group is kept, then other items whose label id is
            // not listed as a whole id in the group key (the shared key "-1" lists none) are
            // appended once each, except label-sorted union items, which take the inner loop.
            if (values.size() > 0) {
                ShopCartItem shopCartItem = values.get(0);
                finalList.add(shopCartItem);
                for (int i = 0; i < types.size(); i++) {
                    if (!"-1".equals(entry.getKey()) && Arrays.asList(entry.getKey().split("\\D+")).contains(String.valueOf(types.get(i).getShopLabelId()))) {
                        continue;
                    } else {
                        if (types.get(i).getIs_label_sort() == 1 && types.get(i).getUnionId() != 0) {
                            for (int j = 0; j < finalList.size(); j++) {
                                if (finalList.get(j).getUnionId() != types.get(i).getUnionId())
                                    finalList.add(types.get(i));
                            }
                        } else {
                            // contains relies on ShopCartItem.equals to keep an item from being
                            // appended again.
                            if (!finalList.contains(types.get(i))) {
                                finalList.add(types.get(i));
                            }
                        }
                    }
                }
            }
        }

        // The size of each union group, counting every entry finalList holds, is the selected
        // count used for the tier lookup.
        Map<Integer, List<ShopCartItem>> data = finalList.stream().collect(Collectors.groupingBy(ShopCartItem::getUnionId));
        for (Map.Entry<Integer, List<ShopCartItem>> entry : data.entrySet()) {
            Logger.log("finalList key:" + entry.getKey() + ",finalList value:" + entry.getValue());
            List<ShopCartItem> values = entry.getValue();
            String unionDiscount;
            // The first item's tier list, attached by union id in getShopCartList, stands for the
            // whole group.
            UnionItemBean unionItemBean =getSingleUnionDiscount(values.get(0).getItemBeanList(), values.size());
            if (unionItemBean == null) {
                // When no tier is reached, the text carries the last tier's discount price. This
                // needs a non-empty tier list, because an empty one makes getSingleUnionDiscount
                // return null and get(-1) then throws.
                unionDiscount = "参与联报活动，最高立减" + values.get(0).getItemBeanList().get(values.get(0).getItemBeanList().size() - 1).getDiscountPrice();
            } else {
                // Otherwise the text names the reached tier's course count and discount price.
                unionDiscount = "已经享" + unionItemBean.getCourseNum() + "科联报减" + unionItemBean.getDiscountPrice() + "元";
            }
            // The items are the same objects as in the caller's list, so showContent receives them
            // with the text already set.
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setUnionDes(unionDiscount);
            }
        }

    }

    @Override
    public void updateShopAmount(int cartId, final int num, final ShopCartItem data, final int position) {
        // The model sends the cart id with the new amount, and the local item stays unchanged
        // until the server accepts it.
        RetrofitManager.getInstance().request(((ShopCartContract.IShopCartModel) mModel).updateShopAmount(cartId, num), new HttpObserver<Result>() {
            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                // data takes the new amount only after success, so a failed request keeps the old
                // amount shown at position.
                data.setNum(num);
                mView.updateAmountSuccess(position);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addCartToCollect(List<ShopCartItem> list) {
        RetrofitManager.getInstance().request(((ShopCartContract.IShopCartModel) mModel).addCartToCollect(getIds(list)), new HttpObserver<Result>() {
            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                // Collected items are removed from the view locally; unlike deleteShopCart, no
                // reload follows.
                mView.removeSelected();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleteShopCart(List<ShopCartItem> list) {
        RetrofitManager.getInstance().request(((ShopCartContract.IShopCartModel) mModel).deleteShopCart(getIds(list)), new HttpObserver<Result>() {
            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                mView.removeSelected();
                // Passing false reloads without the loading view, and without the no-data view if
                // the cart is now empty; a failure still shows the error state.
                getShopCartList(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void downOrder(List<ShopCartItem> data) {
        // The order request carries a fixed from value of 2 and the selected cart ids joined by
        // getIds.
        Map<String, Object> map = new HashMap<>();
        map.put("from", 2);
        map.put("cart_ids", getIds(data));
        RetrofitManager.getInstance().request(((ShopCartContract.IShopCartModel) mModel).downOrder(map), new HttpObserver<Result<ShopInfoBean>>() {
            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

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
            public void onSuccess(Result<ShopInfoBean> shopInfoBeanResult) {
                ShopInfoBean shopInfoBean =shopInfoBeanResult.getData();

                List<GoodsItemBean> goodsItemBeans =shopInfoBean.getGoodsList();
                List<DiscountRangeBean> discountRangeBeans =shopInfoBean.getDiscountList();
                List<UnionItemBean> unionItemBeans =shopInfoBean.getUnionList();

                // Discount ranges are grouped by discount id and union tiers by union discount id,
                // so each goods item can receive the group that matches its own id. Items with no
                // matching group keep their existing lists.
                Map<Integer, List<DiscountRangeBean>> dis = discountRangeBeans.stream().collect(Collectors.groupingBy(DiscountRangeBean::getDiscountId));
                Map<Integer, List<UnionItemBean>> union = unionItemBeans.stream().collect(Collectors.groupingBy(UnionItemBean::getUnionDiscountId));
                for (Map.Entry<Integer, List<DiscountRangeBean>> entry : dis.entrySet()) {
                    for (int i = 0; i < goodsItemBeans.size(); i++) {
                        if (entry.getKey() == goodsItemBeans.get(i).getDiscountId()) {
                            goodsItemBeans.get(i).setDiscountList(entry.getValue());
                        }
                    }
                }

                for (Map.Entry<Integer, List<UnionItemBean>> entry : union.entrySet()) {
                    for (int i = 0; i < goodsItemBeans.size(); i++) {
                        if (entry.getKey() == goodsItemBeans.get(i).getUnionId()) {
                            goodsItemBeans.get(i).setUnionItemBeanList(entry.getValue());
                        }
                    }
                }
                shopInfoBean.setGoodsList(goodsItemBeans);

                mView.closeLoadV();
                // The loader closes only after the lists are attached. The view then gets the info
                // bean, its goods and its need-address value.
                mView.againOrder(shopInfoBean, shopInfoBean.getGoodsList(),shopInfoBean.getNeedAddress());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getShopCartList(final boolean isShow) {
        // isShow controls only the loading and no-data views; failures always show the error state
        // and a toast.
        RetrofitManager.getInstance().request(((ShopCartContract.IShopCartModel) mModel).getShopCartList(), new HttpObserver<ShopCartListRes>() {
            @Override
            public void onFail(ApiException apiException) {
                mView.showErrorData();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onPreRequest() {
                if (isShow)
                    mView.showLoadView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(ShopCartListRes shopCartListRes) {
                ShopCartWrapper shopCartWrapper = shopCartListRes.getData();
                if (shopCartWrapper == null) {
                    if (isShow)
                        mView.showNoData();
                    return;
                }
                List<ShopCartItem> list = shopCartWrapper.getList();
                List<UnionItemBean> unionItemBeans =shopCartWrapper.getUnionList();

                // Tiers are grouped by union discount id, and each group goes to every cart item
                // whose info union id equals that key; setUnionData later reads these lists.
                Map<Integer, List<UnionItemBean>> union = unionItemBeans.stream().collect(Collectors.groupingBy(UnionItemBean::getUnionDiscountId));
                for (Map.Entry<Integer, List<UnionItemBean>> entry : union.entrySet()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (entry.getKey() == list.get(i).getInfo().getUnionId()) {
                            list.get(i).setItemBeanList(entry.getValue());
                        }
                    }
                }
                shopCartWrapper.setList(list);

                // An empty list shows no-data only when isShow is true, and in that case
                // setUnionData and showContent are skipped.
                if (shopCartWrapper == null || shopCartWrapper.getList().size() == 0) {
                    if (isShow)
                        mView.showNoData();
                } else {
                    List<RepelItemBean> repelItemBeanList = shopCartWrapper.getRepel_list();
                    // setUnionData must run before showContent so that the items already carry
                    // their union text.
                    setUnionData(repelItemBeanList, list);
                    mView.showContent(list, shopCartWrapper.getDiscountList(), repelItemBeanList,unionItemBeans);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Picks the highest union discount tier whose course count does not exceed selectedCount
    public UnionItemBean getSingleUnionDiscount(List<UnionItemBean> unionItemBeans, int selectedCount) {
        // Tiers must be in ascending order of course count. Example with tiers of 2, 3 and 5
        // courses: a count of 1 gives null, and 2 gives the 2-course tier. A count of 4 stops at
        // the 5-course tier and returns the 3-course tier before it, and 6 gives the 5-course
        // tier.
        if (unionItemBeans.size() == 0)
            return null;
        if (selectedCount < unionItemBeans.get(0).getCourseNum())
            return null;
        if (selectedCount > unionItemBeans.get(unionItemBeans.size() - 1).getCourseNum())
            return unionItemBeans.get(unionItemBeans.size() - 1);

        for (int i = 0; i < unionItemBeans.size(); i++) {
            if (selectedCount == unionItemBeans.get(i).getCourseNum()) {
                return unionItemBeans.get(i);
            } else if (selectedCount != unionItemBeans.get(i).getCourseNum() && selectedCount < unionItemBeans.get(i).getCourseNum()) {
                // i is never 0 here, because a count below the first tier has already returned
                // null.
                return unionItemBeans.get(i - 1);
            }

        }
        // Reached only when the tiers are not in ascending order; for an ascending list the loop
        // always returns.
        return unionItemBeans.get(0);
    }
}
