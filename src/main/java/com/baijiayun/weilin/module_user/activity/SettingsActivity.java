/*
 * Shows the image cache size and turns taps into actions: changing the account, clearing the
 * cache, opening the info pages, logging out and viewing the two policy texts. initView looks up
 * the views and fills the cache label once from GlideCatchUtil. registerListener then attaches a
 * click handler to each view, so every field must already be set by initView. The cache label is
 * the only state kept in sync: it is read at start-up and again after each clear, while the other
 * actions either navigate away or end the screen.
 */
package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.utils.ToActivityUtil;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.glide.cache.GlideCatchUtil;
import com.baijiayun.weilin.module_user.R;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.helper.PrivacyPolicyHelper;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * 个人中心设置
 */

@Route(path = "/user/set")
public class SettingsActivity extends BjyBaseActivity {

    private TopBarView topBarView;
    private TextView editMobile;
    private RelativeLayout cache;
    private TextView cacheSize;
    private TextView aboutWe;
    private TextView feedback;
    private TextView logOut;
    private TextView privateProtocolTv;
    private TextView serviceProtocolTv;


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_set);

        topBarView = getViewById(R.id.topbarview);
        editMobile = getViewById(R.id.tv_editmobile);
        cache = getViewById(R.id.ll_cache);
        cacheSize = getViewById(R.id.tv_cachesize);
        aboutWe = getViewById(R.id.tv_aboutwe);
        feedback = getViewById(R.id.tv_feedback);
        logOut = getViewById(R.id.btn_logout);

        // The size comes back as a ready-formatted string; after start-up it is refreshed only by
        // a clear made from this screen.
        String size = GlideCatchUtil.getInstance(getApplicationContext()).getCacheSize();
        cacheSize.setText(size);
        // These two use findViewById directly, unlike the getViewById lookups above; both must
        // resolve, because registerListener sets listeners on them without null checks.
        privateProtocolTv = findViewById(R.id.tv_private_protocol);
        serviceProtocolTv = findViewById(R.id.tv_service_protocol);
    }

    @Override
    protected void registerListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    //返回
                    case 2:
                        finish();
                        break;
                }
            }
        });

        editMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route /public/password with an int extra named type set to 0; this
                // screen reads no result back from it.
                ARouter.getInstance().build("/public/password").withInt("type", 0).navigation();
            }
        });

        cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is cleared unless the positive button is pressed; cancel only closes the
                // dialog.
                BJYDialogFactory.buildMDDialog(SettingsActivity.this)
                        .setTitleTxt(R.string.common_tip)
                        .setContentTxt("确定清除本地缓存?")
                        .setNegativeTxt(R.string.common_cancel)
                        .setPositiveTxt(R.string.common_confirm)
                        .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                            @Override
                            public void positiveClick(CommonMDDialog dialog) {
                                // The size is read again right after clearing so the label shows
                                // the cache after the clear, then the dialog is closed by hand.
                                GlideManager.getInstance().clearCache(getApplicationContext());

                                String size = GlideCatchUtil.getInstance(SettingsActivity.this).getCacheSize();
                                cacheSize.setText(size);
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        aboutWe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.newInsance().toNextActivity(SettingsActivity.this, AboutWeActivity.class);
            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.newInsance().toNextActivity(SettingsActivity.this, FeedBackActivity.class);
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UserLoginManager handles the logout itself; this screen only closes once that
                // call returns.
                UserLoginManager.getInstance().onLogout();
                finish();
            }
        });
        serviceProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both policy entries go through PrivacyPolicyHelper.showProtocol and differ only
                // in the title string passed in.
                PrivacyPolicyHelper.showProtocol("用户服务协议");
            }
        });
        privateProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicyHelper.showProtocol("隐私政策");
            }
        });
    }
}
