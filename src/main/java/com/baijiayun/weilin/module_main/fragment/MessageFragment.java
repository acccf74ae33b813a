/*
 * Lists messages of one type with a tappable header above them that asks the presenter to mark all
 * messages read. getRecyclerAdapter builds the message adapter and wraps it in a header adapter,
 * and initView installs that wrapper on the RecyclerView. The presenter calls showRead to update
 * one row and clearUnRead to mark every row read and clear the app badge.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.adapter.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.adapter.MessageAdapter;
import com.baijiayun.weilin.module_main.bean.MessageListBean;
import com.baijiayun.weilin.module_main.mvp.contract.MessageContract;
import com.baijiayun.weilin.module_main.mvp.presenter.MessagePresenter;

import www.baijiayun.module_common.helper.MessageBadgeHelper;
import www.baijiayun.module_common.template.multirefresh.MultiRefreshFragment;

public class MessageFragment extends MultiRefreshFragment<MessageListBean.ListBean, MessageContract.IMessagePresenter> implements MessageContract.IMessageView {

    private MessageAdapter messageAdapter;
    /**
     * Header wrapper around messageAdapter; this, not messageAdapter, is the adapter the
     * RecyclerView shows.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;

    /**
     * The type is stored under "type"; it is not read anywhere in this class.
     */
    public static MessageFragment newInstance(int type) {
        MessageFragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    public void initData(int position) {
        super.initData(position);
    }

    @Override
    protected MessageContract.IMessagePresenter onCreatePresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Load more is turned off, so the list is not paged here.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    public void showRead(int position) {
        // Marks the row read in the adapter's data, then redraws just that row.
        messageAdapter.setRead(position);
        messageAdapter.notifyItemChanged(position);
    }

    @Override
    public void clearUnRead() {
        // Marks every row read, then clears the badge.
        messageAdapter.allRead();
        MessageBadgeHelper.clearBadge(mActivity);
    }

    @Override
    public void initView() {
        super.initView();
        // adapter is created only in getRecyclerAdapter, so this line installs the header wrapper
        // only if that method has already run.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        messageAdapter = new MessageAdapter(mActivity);
        //头布局展示
        adapter = new HeaderAndFooterRecyclerViewAdapter();
        adapter.setAdapter(messageAdapter);

        View header = View.inflate(mActivity, R.layout.main_layout_clear_message, null);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearMsg();
            }
        });
        adapter.addHeaderView(header);
        // Returns the inner adapter, not the wrapper, while the wrapper with its header is kept in
        // adapter.
        return messageAdapter;
    }
}
