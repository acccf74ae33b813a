/*
 * Shows a paged list of messages of one type, opened through the router path or by NoticeActivity.
 * processLogic reads the title and type from the intent and asks the presenter for the first page.
 * The presenter answers through setdata, the show* status callbacks and isLoadData. The page field
 * is shared between the requests and setdata: refresh resets it to 1, and setdata advances it
 * after each batch, so a load-more call always asks for the page after the last one shown.
 */
package com.baijiayun.weilin.module_public.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.adapter.MessageAdapter;
import com.baijiayun.weilin.module_public.bean.MessageBean;
import com.baijiayun.weilin.module_public.mvp.contract.MessageNotifyController;
import com.baijiayun.weilin.module_public.mvp.presenter.MessageNotifyPresenter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;
import com.nj.baijiayun.refresh.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/public/messagelist")
public class MessageNotifyActivity extends MvpActivity<MessageNotifyPresenter> implements MessageNotifyController.MessageNotifyView {
    /**
     * Intent extra keys read in processLogic; NoticeActivity fills both when it opens this screen.
     */
    public final static String INTENT_EXTRA_TYPE = "type";
    public final static String INTENT_EXTRA_TITLE = "title";


    private int type;
    private MessageAdapter messageAdapter;
    /**
     * Next page to request. It starts at 1, returns to 1 on refresh and is only incremented in
     * setdata, after a batch arrives.
     */
    private int page = 1;
    private MultipleStatusView multipleStatusView;
    private SmartRefreshLayout swipeRefreshLayout;
    private TopBarView topBarView;
    private RecyclerView recyclerView;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_messagenotify);

        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.common_refresh_layout);
        topBarView = getViewById(R.id.top_bar_view);
        swipeRefreshLayout = getViewById(R.id.refreshLayout);

        RefreshUtils.getInstance().defaultRefreSh(this, swipeRefreshLayout);

        // Both gestures start switched off, yet registerListener still attaches refresh and
        // load-more listeners to this layout.
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.setEnableRefresh(false);


        topBarView.getRightTextView().setVisibility(View.GONE);

        recyclerView = getViewById(R.id.recyclerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10));
        messageAdapter = new MessageAdapter(this);
        recyclerView.setAdapter(messageAdapter);


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(INTENT_EXTRA_TITLE);
        // A missing type falls back to 0; NoticeActivity never opens this screen for type 0,
        // because its click handler returns early on 0.
        type = getIntent().getIntExtra(INTENT_EXTRA_TYPE, 0);
        topBarView.getCenterTextView().setText(title);
        // The first load passes true as the third argument, while the refresh and load-more
        // listeners pass false.
        mPresenter.getMessage(type, page, true);

    }


    @Override
    protected void registerListener() {

        topBarView.setListener(new TopBarView.OnTitleBarListener() {

            public void onClicked(View v, int action, String extra) {
                // Title bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        messageAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<MessageBean>() {
            @Override
            public void onItemClick(int position, View view, MessageBean data) {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes setdata replace the list rather than append to it.
                page = 1;
                mPresenter.getMessage(type, page, false);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page has already been advanced by setdata, so this asks for the page after the
                // last one loaded.
                mPresenter.getMessage(type, page, false);
            }
        });
    }

    @Override
    public void setdata(List<MessageBean> data) {
        // The second argument is true only for page 1. Example: the first batch arrives with page
        // 1, replaces the list and leaves page at 2; a load-more then asks for page 2, that batch
        // is appended with false, and page becomes 3.
        messageAdapter.addAll(data, page == 1);
        multipleStatusView.showContent();
        page++;
    }


    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }


    @Override
    public void showErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void showToastMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    public void isLoadData(boolean isClose) {
        // Hands the presenter's flag to RefreshUtils, which ends the refresh or load-more state of
        // the layout.
        RefreshUtils.getInstance().finishLoading(isClose,swipeRefreshLayout);
    }


    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

    }

    @Override
    protected MessageNotifyPresenter onCreatePresenter() {
        return new MessageNotifyPresenter(this);
    }
}
