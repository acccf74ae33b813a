/*
 * Shows a refreshable list of shop items, either courses or books, for the coupon, module or
 * advise id passed in the fragment arguments. getRecyclerAdapter reads "shop_type" into shopType,
 * and shopType later picks the detail route in onPageItemClick. initData hands the three ids to
 * CouponShopPresenter before it calls the base load, and those ids match the coupon, module and
 * advise list requests of the model.
 */
package com.baijiayun.weilin.module_public.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_public.mvp.contract.CouponShopContract;
import com.baijiayun.weilin.module_public.mvp.presenter.CouponShopPresenter;

import www.baijiayun.module_common.adapter.CommonShopAdapter;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.template.multirefresh.MultiRefreshFragment;

public class ShopListFragment extends MultiRefreshFragment<CommonShopItem, CouponShopPresenter> implements CouponShopContract.ICouponShopView {

    /**
     * Stays 0 when there are no arguments, and 0 selects the course adapter and the course route.
     */
    private int shopType;
    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        Bundle bundle=this.getArguments();
        if (bundle!=null){
            shopType=bundle.getInt("shop_type");
        }
        // shop type 3 lists books
        if (shopType == 3) {
            // The adapter mode switches to 2 for books, and the same test on shopType chooses the
            // book route when a row is tapped.
            return new CommonShopAdapter(mActivity, 2);
        }else {
            return new CommonShopAdapter(mActivity, 1);
        }
    }

    @Override public void initData(int p) {
        Bundle bundle=this.getArguments();
        if (bundle!=null){
            // -1 is passed for any key missing from the arguments. The ids are set again on every
            // page load, and this happens before super.initData so that the request uses them.
            mPresenter.initRequestParams(
                    bundle.getInt("coupon_id",-1),
                    bundle.getInt("model_id",-1),
                    bundle.getInt("advise_id", -1));
        }
        super.initData(p);
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        int padding= DensityUtil.dp2px(8);
        recyclerView.setPadding(padding,padding,padding,padding);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setClipToPadding(true);
    }

    @Override protected CouponShopPresenter onCreatePresenter() {
        return new CouponShopPresenter(this);
    }

    @Override protected void onPageItemClick(int i, CommonShopItem dataBean) {
        // Book items open book detail with an int extra, and all other items open course info with
        // the id as a String. Here navigation takes no request code, unlike
        // PromotionCommonFragment.
        if (shopType==3){
            ARouter.getInstance().build("/books/detail")
                    .withInt("extra_id", dataBean.getId()).navigation();
        }else {
            ARouter.getInstance().build("/course/info")
                    .withString("course_id", String.valueOf(dataBean.getId())).navigation();
        }
    }

    @Override public void onSuccessResult(Object o) {

    }

    @Override
    public void errorData(String msg) {
        // Puts the message into the error state of the multi-state view.
        multipleStatusView.setErrorInfo(msg);
    }
}
