/*
 * Shows a paged list of courses for one classification, with MultiRefreshFragment driving paging
 * and this class supplying the adapter, the layout style and the presenter. Before each page load
 * the presenter is told the classification id from the arguments. Taps route through ARouter
 * depending on where an item comes from: either to a course detail page or to a deeper
 * classification list.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_course.adapter.CourseListAdapter;
import com.baijiayun.weilin.module_course.mvp.contract.CourseListContract;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseListPresenter;

import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.template.multirefresh.MultiRefreshFragment;

public class CourseListFragment extends MultiRefreshFragment<CourseItem, CourseListContract.ICourseListPresenter>
        implements CourseListContract.ICourseListView {
    public static final int TYPE_ALL = 0; //全部
    public static final int TYPE_LIVE = 1; //直播
    public static final int TYPE_PUBLIC = 4;
    public static final int TYPE_RECORD = 5;
    public static final int TYPE_AUDIO = 8;
    public static final int TYPE_SYSTEM = 9;

    public static CourseListFragment newInstance(int classifyId, int classifyLevel) {
        CourseListFragment f = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classifyId", classifyId);
        // classifyLevel is stored under the key "type", not under a level key.
        bundle.putInt("type", classifyLevel);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        return new CourseListAdapter(mActivity);
    }

    @Override
    public void initData(int pageNum) {
        // initClassify runs before super.initData on every page request, page 1 or page 2 alike,
        // so the presenter has the id before the base class loads the page.
        mPresenter.initClassify(getArguments().getInt("classifyId"));
        super.initData(pageNum);
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // 8dp padding on all four sides, with clipToPadding true so rows are cut off at the padded
        // edge while scrolling.
        int padding = DensityUtil.dp2px(8);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setClipToPadding(true);
    }

    @Override
    protected CourseListContract.ICourseListPresenter onCreatePresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    protected void onPageItemClick(int i, CourseItem item) {

        // from 2 opens course detail with the id as a string; from 1 opens a second-level
        // classification list with its title; any other value does nothing.
        if (item.getFrom() == 2) {
            ARouter.getInstance()
                    .build("/course/info")
                    .withString("course_id", String.valueOf(item.getId()))
                    .navigation();
        } else if (item.getFrom() == 1) {
            ARouter.getInstance()
                    .build("/course/courselist")
                    .withInt("classify_id", item.getId())
                    .withString("classify_name", item.getClassifyTitle())
                    .withInt("classify_level", 2)
                    .navigation();
        }

    }

}
