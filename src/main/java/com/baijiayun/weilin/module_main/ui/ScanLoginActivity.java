/*
 * Confirmation screen for a scanned login code. The positive button sends the token and type from
 * the starting intent to the server through MainModel.scanRequest; the negative button or the top
 * bar's back closes without sending. A loading view shows while the request runs. On success a
 * toast appears and the screen closes; on failure the server's message appears and the screen
 * stays open. The pending request is released in onDestroy.
 */
package com.baijiayun.weilin.module_main.ui;

import android.os.Bundle;
import android.view.View;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.ScanRequestBean;
import com.baijiayun.weilin.module_main.mvp.model.MainModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * 扫码登录: a scanned login code (extras type "1" and token) is confirmed here and sent to the
 * server (api/app/appCodeLogin), which signs the other device in as this user.
 */
public class ScanLoginActivity extends BjyBaseActivity {
    /**
     * Holds the login request so it can be disposed together with the screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_scan_login);
        TopBarView topBarView = getViewById(R.id.top_bar_view);
        topBarView.getCenterTextView().setText(R.string.main_scan_login);
        topBarView.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    protected void registerListener() {
        getViewById(R.id.tv_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogin();
            }
        });
        getViewById(R.id.tv_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    private void confirmLogin() {
        // Both extras are read at tap time from the intent that opened this screen and passed on
        // as they are.
        String token = getIntent().getStringExtra("token");
        String type = getIntent().getStringExtra("type");
        RetrofitManager.getInstance().request(new MainModel().scanRequest(token, type), new HttpObserver<Result<ScanRequestBean>>() {
            @Override
            public void onPreRequest() {
                showLoadV();
            }

            @Override
            public void onSuccess(Result<ScanRequestBean> result) {
                // The loading view is closed on both outcomes, before the toast.
                closeLoadV();
                showToastMsg(R.string.main_scan_login_success);
                finish();
            }

            @Override
            public void onFail(ApiException e) {
                closeLoadV();
                // The screen stays open after a failure, so the user can tap confirm again.
                showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a late answer from finishing or toasting a destroyed
        // screen.
        disposables.dispose();
        super.onDestroy();
    }
}
