/*
 * Lists the related courses handed in through newInstance as a parcelable list argument, and opens
 * the course info route when a course is tapped.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.webview.PlainLazyFragment;

public class CourseRelativeFragment extends PlainLazyFragment {

    private List<CourseItem> courseInfoChildData;
    private RecyclerView mRecyclerView;
    private CourseListAdapter mAdapter;


    public static CourseRelativeFragment newInstance(List<CourseItem> childrenListBeans) {
        CourseRelativeFragment fragment = new CourseRelativeFragment();
        Bundle bundle = new Bundle();
        // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
        bundle.putParcelableArrayList("courseInfoChildData", (ArrayList) childrenListBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.course_relative_layout);
        courseInfoChildData = getArguments().getParcelableArrayList("courseInfoChildData");
        // A missing argument becomes an empty list, so the adapter always receives a non-null
        // list.
        if (null == courseInfoChildData) {
            courseInfoChildData = new ArrayList<>();
        }
        mAdapter = new CourseListAdapter(getActivity());
        mAdapter.addAll(courseInfoChildData);
        mRecyclerView = getViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL,
                false));
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity,
                LinearLayoutManager.VERTICAL).setLineWidthDp(4));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CourseItem>() {
            @Override
            public void onItemClick(int position, View v, CourseItem data) {
                // Passes the tapped course's numeric id as a string under course_id to the course
                // info route.
                ARouter.getInstance()
                        .build("/course/info")
                        .withString("course_id", String.valueOf(data.getId()))
                        .navigation();
            }
        });
    }
}
