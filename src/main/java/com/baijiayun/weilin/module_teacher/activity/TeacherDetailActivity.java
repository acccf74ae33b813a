/*
 * Shows one teacher's profile and courses as a single list, with a status view switching between
 * loading, error, empty, no-network and content states. processLogic passes the teacher id from
 * the launching intent to the presenter, which reports back through the view methods here:
 * dataSuccess fills the list, loadMoreCourse appends courses and loadFinish closes a load-more
 * pass. The views found in initView are used by every later callback and listener. The top bar
 * opens the full teacher list or goes back, and a course tap routes to the course page.
 */
package com.baijiayun.weilin.module_teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_teacher.R;
import com.baijiayun.weilin.module_teacher.adapter.HeaderRecyclerAdapter;
import com.baijiayun.weilin.module_teacher.bean.TeacherDetailBean;
import com.baijiayun.weilin.module_teacher.contract.TeacherDetailContract;
import com.baijiayun.weilin.module_teacher.presenter.TeacherDetailPresenter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;

@Route(path = "/teacher/teacherdetail")
public class TeacherDetailActivity extends MvpActivity<TeacherDetailContract.ITeacherDetailPresenter> implements TeacherDetailContract.ITeacherDetailView {

    /**
     * Intent extra keys read in processLogic: the teacher id, and an int telling which page opened
     * this screen.
     */
    public static final String EXTRA_TEACHER_ID = "teacher_id";
    public static final String EXTRA_FROM_PAGE = "extra_from_page";
    /**
     * When the from-page extra equals this value, the top bar's right text is cleared. Any other
     * value, including a missing extra (read as 0), shows the all-teachers label.
     */
    public static final int FROM_LIST = 1;
    private MultipleStatusView mMultipleStateView;
    private TopBarView mTopBarView;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private HeaderRecyclerAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.teacher_activity_teacher_detail);
        mMultipleStateView = getViewById(R.id.multiplestatusview);
        // The refresh layout is searched for inside the status view only after the status view's
        // content layout is assigned.
        mMultipleStateView.setContentViewResId(R.layout.teacher_layout_teacher_detail);
        mRefreshLayout = mMultipleStateView.findViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(TeacherDetailActivity.this,mRefreshLayout);
        // Both flags are set after defaultRefreSh, so they take effect over whatever it
        // configured. Pull-to-refresh and load-more both start disabled on this screen.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mTopBarView = getViewById(R.id.topbarview);
        // The list is found on the activity, not through the status view as the refresh layout
        // was.
        mRecyclerView = findViewById(R.id.recycler_view);
        mAdapter = new HeaderRecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A missing extra gives a null id, which is passed to the presenter unchanged.
        mPresenter.getTeacherDetail(getIntent().getStringExtra(EXTRA_TEACHER_ID));
        if (getIntent().getIntExtra(EXTRA_FROM_PAGE, 0) == FROM_LIST) {
            mTopBarView.getRightTextView().setText("");
        } else {
            mTopBarView.getRightTextView().setText(R.string.teacher_all_teacher);
        }

    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 3 (the right text) opens the teacher list screen, action 2 acts as back,
                // and any other action is ignored.
                switch (action) {
                    case 3:
                        startActivity(new Intent(TeacherDetailActivity.this, TeacherMainActivity.class));
                        break;
                    case 2:
                        onBackPressed();
                        break;
                }
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener(){

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getTeacherCourse();
            }
        });

        mAdapter.setOnCourseClickListener(new CommonRecyclerAdapter.OnItemClickListener<CommonShopItem>() {
            @Override
            public void onItemClick(int position, View view, CommonShopItem commonCourseModel) {
                // The course id is sent to the course page as a string.
                ARouter.getInstance().build("/course/info")
                        .withString("course_id", String.valueOf(commonCourseModel.getId()))
                        .navigation();
            }
        });
    }

    @Override
    public void dataSuccess(TeacherDetailBean teacherDetailBean) {
        // The status view switches to content before the adapter receives the bean, which then
        // rebuilds the header and course rows.
        mMultipleStateView.showContent();
        mAdapter.setData(teacherDetailBean);
    }

    @Override
    protected TeacherDetailContract.ITeacherDetailPresenter onCreatePresenter() {
        return new TeacherDetailPresenter(this);
    }

    @Override
    public void showLoadView() {
        mMultipleStateView.showLoading();
    }

    @Override
    public void showErrorData() {
        mMultipleStateView.showError();
    }

    @Override
    public void showNoData() {
        mMultipleStateView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        mMultipleStateView.showNoNetwork();
    }

    @Override
    public void loadFinish(boolean haveMore) {
        // The haveMore flag goes to RefreshUtils, which ends the current load-more on the refresh
        // layout.
        RefreshUtils.getInstance().finishLoading(haveMore,mRefreshLayout);
    }

    @Override
    public void loadMoreCourse(List<CommonShopItem> shopItems) {
        // New courses are appended after the existing rows rather than replacing them.
        mAdapter.addCourse(shopItems);
    }
}
