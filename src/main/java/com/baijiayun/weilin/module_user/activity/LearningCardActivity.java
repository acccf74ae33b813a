/*
 * Lists the user's learning cards in a vertical RecyclerView. processLogic asks the presenter for
 * them, and the presenter answers through dataSuccess, which switches the status view to content
 * and hands the list to the adapter. The top bar's right text starts the convert screen for a
 * result. Only an OK result from that screen fetches the list again, so backing out of a
 * redemption leaves the list as it was.
 */
package com.baijiayun.weilin.module_user.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.LearningCardAdapter;
import com.baijiayun.weilin.module_user.bean.LearningCardBean;
import com.baijiayun.weilin.module_user.mvp.contract.LearningCardContract;
import com.baijiayun.weilin.module_user.mvp.presenter.LearningCardPresenter;

import java.util.List;

/**
 * 学习卡: the user's learning cards; the top bar's right text opens the redemption, after which
 * the list is loaded again.
 */
@Route(path = "/user/learningcard")
public class LearningCardActivity extends MvpActivity<LearningCardContract.ILearningCardPresenter>
        implements LearningCardContract.ILearningCardView {

    /**
     * Ties the convert screen's result back to onActivityResult; any value works as long as the
     * check there uses the same constant.
     */
    private static final int REQ_CONVERT_CARD = 0x17;

    private TopBarView mTopBarView;
    private LearningCardAdapter mAdapter;

    @Override
    protected LearningCardContract.ILearningCardPresenter onCreatePresenter() {
        return new LearningCardPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_learning_card);
        mTopBarView = getViewById(R.id.topbarview);
        // Hands the status view to the base class; dataSuccess later reads it back through the
        // inherited multiplestatusview field.
        setMultiplestatusview(getViewById(R.id.multiplestatusview));
        RecyclerView recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new LearningCardAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        // Only the left button and the right text do anything; any other action the bar reports is
        // ignored.
        mTopBarView.setListener((v, action, extra) -> {
            if (action == TopBarView.ACTION_LEFT_BUTTON) {
                onBackPressed();
            } else if (action == TopBarView.ACTION_RIGHT_TEXT) {
                startActivityForResult(new Intent(this, LearningCardConvertActivity.class), REQ_CONVERT_CARD);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getLearningCardInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: the request code picks out the convert screen, and RESULT_OK is
        // set only by its success dialog.
        if (requestCode == REQ_CONVERT_CARD && resultCode == RESULT_OK) {
            mPresenter.getLearningCardInfo();
        }
    }

    @Override
    public void dataSuccess(List<LearningCardBean> data) {
        multiplestatusview.showContent();
        // The same call serves the first load and every reload after a successful redemption.
        mAdapter.addAll(data, true);
    }
}
