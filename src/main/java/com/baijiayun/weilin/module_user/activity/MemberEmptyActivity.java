package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.BaseActivity;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;

/**
 * The page the VIP interceptor opens for a user who is not a member when the server offers no VIP
 * class to join: it says so.
 */
@Route(path = "/user/memberempty")
public class MemberEmptyActivity extends BaseActivity {

    private TopBarView mTopBarView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_member_empty);
        // Plain findViewById, since this page is a BaseActivity without a presenter.
        mTopBarView = findViewById(R.id.topbarview);
    }

    @Override
    protected void registerListener() {
        // Any top bar action goes back.
        mTopBarView.setListener((v, action, extra) -> onBackPressed());
    }

    /**
     * Nothing to load; the page only shows its fixed layout.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
