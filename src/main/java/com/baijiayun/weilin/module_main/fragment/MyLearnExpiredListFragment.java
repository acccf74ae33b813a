/*
 * Lists the user's expired courses on one page, without pull-to-refresh. The factory adds a states
 * value to the arguments, and onCreateViewLazy reads it back and creates the model before the base
 * list setup runs. Each request asks the model for the course list by type and states.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_main.adapter.MyLearnExpiredAdapter;
import com.baijiayun.weilin.module_main.bean.MyLearnItemBean;
import com.baijiayun.weilin.module_main.bean.response.MyLearnBeanRes;
import com.baijiayun.weilin.module_main.mvp.model.MyLearnModel;

import io.reactivex.Observable;

import www.baijiayun.module_common.list.fragment.RefreshListFragment;

/**
 * 已过期课程列表
 */
public class MyLearnExpiredListFragment extends RefreshListFragment<MyLearnItemBean, MyLearnBeanRes> {

    private MyLearnExpiredAdapter adapter;
    private int states;
    /**
     * Created in onCreateViewLazy; getListObservable uses it, so it must exist before the list
     * first loads.
     */
    private MyLearnModel myLearnModel;

    public static MyLearnExpiredListFragment newInstance(int position, int states) {
        // Relies on the base factory having attached an arguments Bundle, since states is put
        // straight into it.
        MyLearnExpiredListFragment fragment = newInstance(position, MyLearnExpiredListFragment.class);
        fragment.getArguments().putInt("states", states);
        return fragment;
    }

    @Override
    protected boolean isMultiPage() {
        // Single page only; the type argument handed to getCourseList comes from the base class.
        return false;
    }

    @Override
    public Observable<MyLearnBeanRes> getListObservable(int page, int type) {
        // The page number is ignored; every request returns the full list for the given type and
        // states.
        return myLearnModel.getCourseList(type, states);
    }

    @Override
    protected void onPageItemClick(int i, MyLearnItemBean myLearnItemBean, View view) {

    }

    @Override
    protected boolean isRefreshEnable() {
        // Pull-to-refresh is off, so the list loads only through the base class's own calls.
        return false;
    }

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        adapter = new MyLearnExpiredAdapter(mActivity);
        return adapter;
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Pads all four sides by 10dp, converted to pixels for the current screen density.
        int space = DensityUtil.dp2px(10F);
        recyclerView.setPadding(space, space, space, space);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        myLearnModel = new MyLearnModel();
        // States defaults to 0 when the factory did not set it.
        states = getArguments().getInt("states", 0);
        // The model and states are set before the super call so they are ready if the base setup
        // requests the list during it.
        super.onCreateViewLazy(savedInstanceState);
    }
}
