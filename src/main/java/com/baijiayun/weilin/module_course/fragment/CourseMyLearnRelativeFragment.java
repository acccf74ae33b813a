/*
 * Displays a fixed list of related courses passed in through the fragment arguments, with no
 * presenter or network call. newInstance packs the list as parcelables, initView unpacks it into
 * the adapter, and registerListener routes each tap through ARouter. The course type picks the
 * destination: the chapter page for some types and the course detail page for the rest.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.activity.CourseMyLearnRelativeAdapter;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.webview.PlainLazyFragment;

public class CourseMyLearnRelativeFragment extends PlainLazyFragment {
    private RecyclerView mRecyclerView;
    private CourseMyLearnRelativeAdapter mAdapter;

    public static Fragment newInstance(List<CourseChapterInfo.RelativeCourse> course) {
        Fragment fragment = new CourseMyLearnRelativeFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be an ArrayList of Parcelable items; any other
        // List implementation fails with ClassCastException.
        bundle.putParcelableArrayList("course", (ArrayList<? extends Parcelable>) course);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.common_recycler_layout);
        mRecyclerView = getViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // 8dp on the left and right, 10dp at the bottom and none at the top; the divider draws 5dp
        // lines between rows.
        mRecyclerView.setPadding(DensityUtil.dp2px(8), 0, DensityUtil.dp2px(8), DensityUtil.dp2px(10));
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity, DividerItemDecoration.VERTICAL).
                setLineWidthDp(5f));
        mAdapter = new CourseMyLearnRelativeAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is filled once, straight from the arguments, so the list never changes after
        // the view is built.
        mAdapter.addAll(getArguments().getParcelableArrayList("course"));
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CourseChapterInfo.RelativeCourse>() {
            @Override
            public void onItemClick(int position, View itemView, CourseChapterInfo.RelativeCourse data) {
                int course_type = data.getCourse_type();
                // Types 1, 8 and 5, the same values as TYPE_LIVE, TYPE_AUDIO and TYPE_RECORD in
                // CourseListFragment, go to the chapter page along with the type. All other types
                // open the detail page with course_use_filter set to false.
                if (course_type == 1 || course_type == 8 || course_type == 5) {
                    ARouter.getInstance()
                            .build("/course/chapter")
                            .withString("course_id", String.valueOf(data.getId()))
                            .withInt("course_type", course_type)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/course/info")
                            .withString("course_id", String.valueOf(data.getId()))
                            .withBoolean("course_use_filter", false)
                            .navigation();
                }
            }
        });
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
