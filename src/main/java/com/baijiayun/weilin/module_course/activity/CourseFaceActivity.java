/*
 * Shows a vertical list of CourseFaceBean items fetched by the presenter. A MultipleStatusView
 * switches between loading, error, empty, no-network and content screens as the presenter calls
 * the view methods. Tapping a row opens CourseInfoActivity for that item. mAdapter is created in
 * initView and must exist before registerListener attaches the row click listener.
 */
package com.baijiayun.weilin.module_course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.adapter.CourseFaceAdapter;
import com.baijiayun.weilin.module_course.bean.CourseFaceBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseFaceContract;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseFacePresenter;

import java.util.List;

@Route(path = "/course/facelist")
public class CourseFaceActivity extends MvpActivity<CourseFaceContract.AbstractCourseFacePresenter> implements CourseFaceContract.ICourseFaceView {

    private TopBarView mTopBarView;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView mRecyclerView;
    private CourseFaceAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_activity_course_face);
        mTopBarView = getViewById(R.id.topbarview);
        mMultipleStatusView = getViewById(R.id.multiplestatusview);
        // The RecyclerView is looked up only after this call, since its id is taken from the
        // common_recycler_layout content set here.
        mMultipleStatusView.setContentViewResId(R.layout.common_recycler_layout);
        mRecyclerView = getViewById(R.id.recyclerView);
        // Adds 10dp of space above the first row and below the last row, with no side padding.
        mRecyclerView.setPadding(0, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10));
        mAdapter = new CourseFaceAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(this, RecyclerView.VERTICAL, true)
                .setLineColor(ContextCompat.getColor(this, R.color.white))
                .setLineWidthDp(1)
                .setLinePaddingDp(10, 0, 10, 0));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getFaceList();
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                onBackPressed();
            }
        });
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CourseFaceBean>() {
            @Override
            public void onItemClick(int position, View childView, CourseFaceBean data) {
                Intent intent = new Intent(CourseFaceActivity.this, CourseInfoActivity.class);
                // The id is passed as a String, so the receiver has to read "course_id" with
                // getStringExtra rather than getIntExtra.
                intent.putExtra("course_id", String.valueOf(data.getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected CourseFaceContract.AbstractCourseFacePresenter onCreatePresenter() {
        return new CourseFacePresenter(this);
    }


    /**
     * Each state method maps one presenter outcome to one MultipleStatusView screen.
     */
    @Override
    public void showLoadView() {
        mMultipleStatusView.showLoading();
    }

    @Override
    public void showErrorData() {
        mMultipleStatusView.showError();
    }

    @Override
    public void showNoData() {
        mMultipleStatusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        mMultipleStatusView.showNoNetwork();
    }

    /**
     * Switches to the content screen first, then hands the fetched list to the adapter.
     */
    @Override
    public void dataSuccess(List<CourseFaceBean> data) {
        mMultipleStatusView.showContent();
        mAdapter.addAll(data);
    }
}
