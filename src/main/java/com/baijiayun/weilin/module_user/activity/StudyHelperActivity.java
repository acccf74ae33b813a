/*
 * Loads study helper rows through a presenter and shows them in a vertical list, with a share icon
 * in the top bar. initView builds the views and the adapter, and processLogic asks the presenter
 * for data. The presenter answers through showStudyHelper or share. The adapter is filled only
 * when showStudyHelper gets a non-empty list, and the multiple-status view switches between the
 * content and empty states.
 */
package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.StudyHelperAdapter;
import com.baijiayun.weilin.module_user.bean.StudyHelperBean;
import com.baijiayun.weilin.module_user.mvp.contract.StudyHelperContract;
import com.baijiayun.weilin.module_user.mvp.presenter.StudyHelperPresenter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import www.baijiayun.module_common.helper.ShareHelper;

/**
 * 学习助手
 */
@Route(path = "/study/helper")
public class StudyHelperActivity extends MvpActivity<StudyHelperContract.IStudyHelperPresenter> implements StudyHelperContract.IStudyHelperView {

    private TopBarView mTopBarView;
    private MultipleStatusView mMultipleStatusView;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ImageView mShareIv, mStarIv;
    private StudyHelperAdapter mAdapter;

    @Override
    protected StudyHelperPresenter onCreatePresenter() {
        // The presenter gets this activity as its view, so its results come back through share and
        // showStudyHelper.
        return new StudyHelperPresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_study_helper_activity);
        mTopBarView = findViewById(R.id.top_bar_view);
        View customView = mTopBarView.getRightCustomView();
        mShareIv = customView.findViewById(R.id.iv_share);
        // The top bar's custom right view holds both icons; the star is hidden here and this class
        // never shows it again, leaving share as the only icon action.
        mStarIv = customView.findViewById(R.id.iv_star);
        mStarIv.setVisibility(View.GONE);

        mTopBarView.getCenterTextView().setText("成长助手");

        mMultipleStatusView = findViewById(R.id.multiplestatusview);
        // The loading, empty and error states of MvpActivity show on this view.
        setMultiplestatusview(mMultipleStatusView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(this, mRefreshLayout);
        // Pull-to-refresh setup comes from RefreshUtils, but loading more is turned off, so this
        // screen does no paging.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new StudyHelperAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Data is requested once per creation; nothing in this class reloads it on resume.
        mPresenter.getStudyData();
    }

    @Override
    protected void registerListener() {
        mShareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                mPresenter.getShareInfo(2, 3);
            }
        });
    }

    @Override
    public void share(ShareInfo info) {
        // A null info from the presenter is ignored, so no share sheet opens.
        if (info == null) {
            return;
        }
        ShareHelper.ShareListener config = new ShareHelper.ShareListener(this);
        ShareHelper.getInstance().share(this, info, config);
    }

    /**
     * Shows the rows, the summary card first; no rows show the empty state.
     */
    @Override
    public void showStudyHelper(StudyHelperBean bean) {
        // A null bean, a null list and an empty list all lead to the empty state, and the adapter
        // keeps whatever rows it held before.
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            showNoData();
            return;
        }
        mMultipleStatusView.showContent();
        mAdapter.setList(bean.getList());
        mAdapter.notifyDataSetChanged();
    }
}
