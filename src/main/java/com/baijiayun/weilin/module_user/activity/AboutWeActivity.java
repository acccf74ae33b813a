/*
 * Shows the "about us" content: it fetches it from HttpApiService.getAboutInfo and renders it as
 * rich text into one TextView. processLogic sets up the top bar and then starts the request. The
 * request's Disposable is kept so onDestroy can cancel it.
 */
package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.AboutWeBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.zzhoujay.richtext.RichText;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

/**
 * Description: 关于我们
 */
public class AboutWeActivity extends BjyBaseActivity {
    private TextView contentTv;
    private TopBarView topbarview;
    /**
     * Assigned in onSubscribe and disposed in onDestroy.
     */
    private Disposable mDisposable;
    @Override
    protected void registerListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_aboutwe);
        contentTv=getViewById(R.id.tv_content);
        topbarview=getViewById(R.id.topbarview);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops further callbacks from reaching views that are
        // being torn down.
        mDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        topbarview.getCenterTextView().setText("关于我们");
        topbarview.getRightTextView().setVisibility(View.GONE);
        topbarview.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled, and it closes the screen; the right text view is
                // hidden above.
                if(action==2){
                    AboutWeActivity.this.finish();
                }

            }
        });

          RetrofitManager.getInstance().request(RetrofitManager.getInstance().create(HttpApiService.class).getAboutInfo(1),new HttpObserver<Result<AboutWeBean>>(){
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable=d;
            }

            @Override
            public void onSuccess(Result<AboutWeBean> data) {
                // RichText's cache directory is set up before the content is rendered.
                RichText.initCacheDir(AboutWeActivity.this);
                RichText.debugMode = false;
                // The response's about_info content is parsed by RichText and rendered into
                // contentTv.
                RichText.from(data.getData().getAbout_info().getContent()).into(contentTv);
            }

            @Override
            public void onFail(ApiException e) {
                showToastMsg(e.originMessage);
                // A failed stream does not complete, so the loading overlay is hidden here as well
                // as in onComplete.
                closeLoadV();
            }

            @Override
            public void onComplete() {
                closeLoadV();
            }

            @Override
            public void onPreRequest() {
                // Shows the loading overlay before the request is sent.
                showLoadV();
            }
        });
    }
}
