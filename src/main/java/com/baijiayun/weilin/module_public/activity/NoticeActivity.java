/*
 * Lists notice categories and opens MessageNotifyActivity for the one tapped. The presenter is
 * asked for the newest notice data in onResume, so the list reloads each time the screen comes
 * back to the front. Results go into the adapter through dataSuccess. The empty-state and error
 * callbacks do nothing, so the list keeps whatever it last showed.
 */
package com.baijiayun.weilin.module_public.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.adapter.NoticeAdapter;
import com.baijiayun.weilin.module_public.bean.NewestNoticeBean;
import com.baijiayun.weilin.module_public.helper.NoticeHelper;
import com.baijiayun.weilin.module_public.mvp.contract.NoticeContract;
import com.baijiayun.weilin.module_public.mvp.presenter.NoticePresenter;

@Route(path = "/public/notice")
public class NoticeActivity extends MvpActivity<NoticeContract.NoticePresenter> implements NoticeContract.INoticeView {

    private TopBarView mTopBarView;
    private RecyclerView mRecyclerView;
    private NoticeAdapter mAdapter;



    @Override
    public void dataSuccess(NewestNoticeBean.Message data) {
        // Replaces the adapter's data with the latest result.
        mAdapter.setMessage(data);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_notice);
        mTopBarView = getViewById(R.id.top_bar_view);
        mTopBarView.getCenterTextView().setText(R.string.common_notice);
        mRecyclerView = getViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new NoticeAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Adds 1dp divider lines between rows, inset 15dp on the left and right.
        mRecyclerView.addItemDecoration(new CommonLineDividerDecoration(this, 1)
                .setLineColor(getResources().getColor(R.color.common_line_color3))
                .setLinePaddingDp(15,0,15,0)
                .setLineWidthDp(1));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in the empty processLogic refreshes the list on every return,
        // for example after coming back from MessageNotifyActivity.
        mPresenter.getNoticeInfo();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {

            public void onClicked(View v, int action, String extra) {
                // Any title bar action goes back, unlike the other screens, which check for action
                // 2.
                onBackPressed();
            }
        });
        mAdapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, int type) {
                // Rows reporting type 0 do not open a message list. Any other type is passed on
                // together with a title that NoticeHelper derives from the row position.
                if (type == 0) return;
                Intent intent = new Intent(NoticeActivity.this, MessageNotifyActivity.class);
                intent.putExtra(MessageNotifyActivity.INTENT_EXTRA_TITLE, NoticeHelper.getNoticeTitle(NoticeActivity.this,position));
                intent.putExtra(MessageNotifyActivity.INTENT_EXTRA_TYPE, type);
                startActivity(intent);
            }
        });

    }



    /**
     * All four status callbacks are empty, so no empty, loading, error or offline state is ever
     * shown here.
     */
    @Override
    public void showNoData() {

    }

    @Override
    public void showLoadView() {

    }


    @Override
    public void showErrorData() {

    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    protected NoticeContract.NoticePresenter onCreatePresenter() {
        return new NoticePresenter(this);
    }
}
