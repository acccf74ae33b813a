/*
 * Shows teachers as a refreshable, paged RecyclerView built on MultiRefreshFragment, which calls
 * these overrides to get the adapter, style the list and create the presenter. Loading is left to
 * TeacherListPresenter, which receives this fragment as its view. Tapping a row opens
 * TeacherDetailActivity for that teacher.
 */
package com.baijiayun.weilin.module_teacher.fragment;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.weilin.module_teacher.R;
import com.baijiayun.weilin.module_teacher.activity.TeacherDetailActivity;
import com.baijiayun.weilin.module_teacher.adapter.TeacherListAdapter;
import com.baijiayun.weilin.module_teacher.bean.TeacherInfoBean;
import com.baijiayun.weilin.module_teacher.presenter.TeacherListPresenter;

import www.baijiayun.module_common.template.multirefresh.MultiRefreshFragment;

public class TeacherListFragment extends MultiRefreshFragment<TeacherInfoBean, TeacherListPresenter> {

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        return new TeacherListAdapter(mActivity);
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView mRecyclerView) {
        // The white background is set on the RecyclerView itself, not on its rows.
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Adds a divider in the shared line colour, with its width given in dp and its padding in
        // pixels.
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity,
                1)
                .setLineWidthDp(1.0F)
                .setLinePaddingPx(10, 0, 10, 0)
                .setLineColor(ContextCompat.getColor
                        (mActivity, R.color.common_line_color)));
    }

    @Override
    protected TeacherListPresenter onCreatePresenter() {
        return new TeacherListPresenter(this);
    }

    @Override
    protected void onPageItemClick(int i, TeacherInfoBean teacherInfoBean) {
        Intent intent = new Intent(mActivity, TeacherDetailActivity.class);
        // The id is passed as a String, the same type that TeacherDetailContract's
        // getTeacherDetail takes. Both extra keys are plain strings, so they must match the names
        // the receiving activity reads.
        intent.putExtra("teacher_id", teacherInfoBean.getTeacher_id());
        intent.putExtra("extra_from_page", 1);
        startActivity(intent);
    }
}
