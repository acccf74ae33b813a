/*
 * Shows the user's coupons of one type in a list inside a status view that switches among loading,
 * content, empty, error and no-network panels. The type travels in the fragment arguments from
 * newInstance to processLogic, which asks the presenter for the list. CouponPresenter is built
 * with this fragment as its view, and the view methods below update the screen. Pull-to-refresh
 * and load-more stay disabled until a refresh result arrives. An RxBus message of type 1002
 * triggers a reload, and the bus subscription is dropped when the view is destroyed.
 */
package com.baijiayun.weilin.module_user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxMessageBean;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.CouponAdapter;
import com.baijiayun.weilin.module_user.mvp.contract.CouponContract;
import com.baijiayun.weilin.module_user.mvp.presenter.CouponPresenter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;
import com.nj.baijiayun.refresh.util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import www.baijiayun.module_common.helper.CouponJumpHelper;
import www.baijiayun.module_common.webview.LoginRequiredFragment;

public class CouponFragment extends LoginRequiredFragment<CouponContract.ICouponPresenter> implements CouponContract.ICouponView {
    private CouponAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private MultipleStatusView multipleStatusView;
    private RecyclerView mRecyclerView;


    /**
     * Stores type under the key "type", which processLogic reads back; a fragment created without
     * these arguments has none for processLogic to read.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.common_multi_status_layout);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setBackgroundColor(getResources().getColor(R.color.b_c_fafafa));
        // The status view is set up first and given common_refresh_layout as its content, so the
        // refresh layout and the list are looked up inside it.
        multipleStatusView.setContentViewResId(R.layout.common_refresh_layout);
        mRefreshLayout = multipleStatusView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(getActivity(), mRefreshLayout);
        // Both gestures start off and are turned on by dataSuccess only when a refresh result
        // arrives, so no paging can start before the first list.
        mRefreshLayout.setEnableRefresh(false);//禁止下拉
        mRefreshLayout.setEnableLoadMore(false);//禁止上拉
        mRecyclerView = multipleStatusView.findViewById(R.id.recyclerView);
        mAdapter = new CouponAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        // The divider is 10dp wide, matching the 10dp padding set on every side below.
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity, RecyclerView.VERTICAL).setLineWidthPx(DensityUtil.dp2pxStatic(10)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));

        mRecyclerView.setPadding(DensityUtil.dp2pxStatic(10), DensityUtil.dp2pxStatic(10), DensityUtil.dp2pxStatic(10), DensityUtil.dp2pxStatic(10));
    }


    @Override
    protected CouponContract.ICouponPresenter onCreatePresenter() {
        // Passes this fragment so the presenter can call the view methods it implements.
        return new CouponPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }


    @Override
    protected void registerListener() {
        // Pull-to-refresh calls getCouponList with true as the first argument and load-more with
        // false; both pass false as the second.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCouponList(false,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCouponList(true,false);
            }
        });

        // Registration is keyed on this fragment, which unregisterListener later uses to
        // unsubscribe; a 1002 message reruns processLogic and so reloads the list for the stored
        // type.
        RxBus.getInstanceBus().registerRxBus(this, RxMessageBean.class, new Consumer<RxMessageBean>() {
            @Override
            public void accept(RxMessageBean rxMessageBean) throws Exception {
                if (rxMessageBean.getMessageType() == 1002) {
                    processLogic();
                }
            }
        });

        // A tapped coupon is handed straight to CouponJumpHelper, which receives the whole bean.
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CouponBean>() {
            @Override
            public void onItemClick(int position, View view, CouponBean mItem) {
                CouponJumpHelper.jumpByCoupon(mItem);
            }
        });
    }

    @Override
    public void dataSuccess(List<CouponBean> list, boolean isRefresh) {
        // Only a refresh result enables the gestures; results with isRefresh false leave them as
        // they are.
        if (isRefresh) {
            mRefreshLayout.setEnableRefresh(true);//支持下拉
            mRefreshLayout.setEnableLoadMore(true);//支持上拉
        }
        // Content is shown before items are added, replacing any loading or empty panel; isRefresh
        // is passed through to the adapter's addAll.
        multipleStatusView.showContent();
        mAdapter.addAll(list, isRefresh);
    }

    @Override
    public void loadFinish(boolean flag) {
        // Hands the flag and the layout to RefreshUtils, which finishes the layout's loading
        // state.
        RefreshUtils.getInstance().finishLoading(flag, mRefreshLayout);
    }

    /**
     * Each of these four methods switches the status view to a single panel: error, empty, no
     * network or loading.
     */
    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }


    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Reads the type stored by newInstance and requests the list through the one-argument
        // getCouponList, separate from the two-flag overload used by refresh and load-more.
        int type = getArguments().getInt("type");
        mPresenter.getCouponList(type);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Drops the RxBus subscription along with the view, so a later 1002 message no longer
        // calls processLogic on a fragment whose views are gone.
        unregisterListener();
    }

    private void unregisterListener() {
        RxBus.getInstanceBus().unSubscribe(this);
    }
}
