/*
 * Tracks which VIP package the user picked from a list and turns a purchase into an order request,
 * followed by a jump to the payment screen. selectVip keeps at most one selected position and
 * tells the view which rows to redraw. setVipInfo must supply the package list before handleBuy
 * runs, because the selected position is used as an index into that list's children. The order
 * response decides the price and payment type handed to the pay screen.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.basic.bean.AdvanceSaleBean;
import com.baijiayun.basic.bean.DownOrderData;
import com.baijiayun.weilin.module_user.bean.VipInfoBean;
import com.baijiayun.weilin.module_user.mvp.contract.MemberStoreContract;
import com.baijiayun.weilin.module_user.mvp.model.MemberStoreModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class MemberStorePresenter extends MemberStoreContract.IMemberStorePresenter {
    /**
     * Selected index into mVipInfo's child list, or -1 when nothing is selected.
     */
    private int mCurrentVip = -1;
    /**
     * Package data from setVipInfo; handleBuy reads it, so it must be set first.
     */
    private VipInfoBean mVipInfo;

    public MemberStorePresenter(MemberStoreContract.IMemberStoreView iMemberStoreView) {
        mView = iMemberStoreView;
        mModel = new MemberStoreModel();
    }

    @Override
    public void selectVip(int position) {
        // Tapping the selected row again clears the selection. Example: with row 2 selected,
        // selectVip(2) unmarks row 2 and resets to -1, while selectVip(4) unmarks 2 and then marks
        // 4.
        if (mCurrentVip == position) {
            mView.handleSelectionChanged(mCurrentVip, false);
            mCurrentVip = -1;
        } else {
            if (mCurrentVip != -1) {
                mView.handleSelectionChanged(mCurrentVip, false);
            }
            mCurrentVip = position;
            mView.handleSelectionChanged(mCurrentVip, true);
        }
    }

    @Override
    public void handleBuy() {
        // No request is sent without a selection; instead the view shows a toast asking the user
        // to choose a VIP type.
        if (mCurrentVip == -1) {
            mView.showToastMsg("请选择vip类型");
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("shop_id", String.valueOf(mVipInfo.getChild().get(mCurrentVip).getId()));
        // The order type and tag type are fixed values, sent with every VIP purchase.
        map.put("order_type", "5");
        map.put("tag_type", "2");
        RetrofitManager.getInstance().request(mModel.downOrder(map), new HttpObserver<ListResult<DownOrderData>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(ListResult<DownOrderData> downOrderDataListResult) {
                // Only the first order in the returned list is used.
                DownOrderData nc_order = downOrderDataListResult.getData().get(0);
                AdvanceSaleBean advanceSale = nc_order.getAdvanceSale();

                // Type 0 is a plain purchase priced at the order price. A pre-sale order uses its
                // bargain price with type 1 when pay_states is 1, its final price with type 2 when
                // pay_states is 8, and a price of -1 for any other state. Example: with pay_states
                // 8, the else branch first sets price to -1, then the second check replaces it
                // with the final price. The int casts drop any fractional part of the pre-sale
                // prices.
                int type = 0;
                int price;
                if (advanceSale == null) {
                    price = nc_order.getOrder_price();
                } else {

                    if (nc_order.getPay_states() == 1) {
                        //砍价中
                        price = (int) advanceSale.getBargain_price();
                        type = 1;
                    } else {
                        price = -1;
                    }
                    if (nc_order.getPay_states() == 8) {
                        //砍价完成
                        price = (int) advanceSale.getFinal_price();
                        type = 2;
                    }

                }
                mView.startPayActivity(nc_order.getOrder_number(), price, nc_order.getShop_type(), nc_order.getShop_id(),type);
            }

            @Override
            public void onComplete() {
                // Closes the dialog once the request completes; the failure path closes it
                // separately in onFail.
                mView.closeLoadV();
            }
        });
    }

    @Override
    public void setVipInfo(VipInfoBean data) {
        mVipInfo = data;
    }
}
