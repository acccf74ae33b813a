/*
 * Shows search results in one RecyclerView built in code, where a ConcatAdapter stacks the course,
 * book and teacher adapters in that order. Each adapter's click opens its detail route with the
 * item's id. setData replaces all three lists using the adapters created in onCreateView, so it
 * must only be called after the view exists.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.weilin.module_main.adapter.SearchTeachersAdapter;
import com.baijiayun.weilin.module_main.bean.SearchBean;

import java.util.ArrayList;

import www.baijiayun.module_common.adapter.CommonShopAdapter;

/**
 * The results of a home search: the matching courses, books and teachers, each opening its page.
 */
public class CourseSearchListFragment extends Fragment {
    private CommonShopAdapter courseAdapter;
    private CommonShopAdapter bookAdapter;
    private SearchTeachersAdapter teacherAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        courseAdapter = new CommonShopAdapter(getContext(), CommonShopAdapter.TYPE_COURSE);
        bookAdapter = new CommonShopAdapter(getContext(), CommonShopAdapter.TYPE_BOOK);
        teacherAdapter = new SearchTeachersAdapter(getContext());
        // The course and teacher routes take their id as a String extra, while the book route
        // takes an int. Each extra's key and type must match what its target screen reads.
        courseAdapter.setOnItemClickListener((position, view, item) -> ARouter.getInstance().build("/course/info")
                .withString("course_id", String.valueOf(item.getId())).navigation());
        bookAdapter.setOnItemClickListener((position, view, item) -> ARouter.getInstance().build("/books/detail")
                .withInt("extra_id", item.getId()).navigation());
        teacherAdapter.setOnItemClickListener((position, view, item) -> ARouter.getInstance().build("/teacher/teacherdetail")
                .withString("teacher_id", String.valueOf(item.getId())).navigation());
        // There is no layout file, so this RecyclerView with a vertical LinearLayoutManager is the
        // whole view.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Course rows come first, then books, then teachers, and an adapter with no items takes no
        // rows.
        recyclerView.setAdapter(new ConcatAdapter(courseAdapter, bookAdapter, teacherAdapter));
        return recyclerView;
    }

    /** Shows the groups of a search answer; a missing group shows nothing. */
    public void setData(SearchBean data) {
        // The true flag is the refresh flag, so each group replaces its previous results. A null
        // group becomes an empty list and clears that section.
        courseAdapter.addAll(data.getCourse_list() == null ? new ArrayList<>() : data.getCourse_list(), true);
        bookAdapter.addAll(data.getBook_list() == null ? new ArrayList<>() : data.getBook_list(), true);
        teacherAdapter.addAll(data.getTeacher_list() == null ? new ArrayList<>() : data.getTeacher_list(), true);
    }
}
