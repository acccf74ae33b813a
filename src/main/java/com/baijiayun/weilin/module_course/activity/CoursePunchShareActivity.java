/*
 * Loads a daily share image through RetrofitManager and CourseDailyTaskModel, then shows its
 * no-QR-code variant in the calendar image. The response is kept in data. Four buttons share the
 * QR-code variant to WX, WXP, QQ or QQZONE via ShareHelper, and a toast reports whether the share
 * succeeded, failed or was cancelled. The request's Disposable is stored and disposed in onDestroy
 * if it is still active. A share tapped before the load succeeds only shows an error toast,
 * because data is still null.
 */
package com.baijiayun.weilin.module_course.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.config.ShapeTypeConfig;
import com.baijiayun.basic.widget.RoundImageView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.glide.Glide;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.ShareImgBean;
import com.baijiayun.weilin.module_course.mvp.model.CourseDailyTaskModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

public class CoursePunchShareActivity extends BjyBaseActivity {

    private TopBarView mTopBarView;
    private RoundImageView mCalendarIv;
    private LinearLayout mShareWechatLl;
    private LinearLayout mShareWechatMomentsLl;
    private LinearLayout mShareQqLl;
    private LinearLayout mShareQqZoneLl;
    /**
     * Null until onSuccess stores the response; shareImage checks it before sharing.
     */
    ShareImgBean data;
    /**
     * Set in onSubscribe; stays null if the activity is destroyed before subscription, which is
     * why onDestroy checks it.
     */
    Disposable disposable;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_activity_punch_share);
        mTopBarView = findViewById(R.id.top_bar_view);
        mCalendarIv = findViewById(R.id.iv_calendar);
        mShareWechatLl = findViewById(R.id.ll_share_wechat);
        mShareWechatMomentsLl = findViewById(R.id.ll_share_wechat_moments);
        mShareQqLl = findViewById(R.id.ll_share_qq);
        mShareQqZoneLl = findViewById(R.id.ll_share_qq_zone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        RetrofitManager.getInstance().request(new CourseDailyTaskModel().getDailyShareImg(), new HttpObserver<Result<ShareImgBean>>() {
            @Override
            public void onPreRequest() {
                // The loading view opens before the request starts and is closed in onSuccess or
                // onFail.
                showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(Result<ShareImgBean> response) {
                data = response.getData();
                // The no-QR-code image is for display here; the QR-code image is the one that gets
                // shared.
                Glide.with(CoursePunchShareActivity.this).load(data.getNoQrcode()).into(mCalendarIv);
                // The loading view is closed on success and on failure; onComplete leaves it open.
                closeLoadV();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(ApiException e) {
                closeLoadV();
                showToastMsg(e.getMessage());
            }
        });
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only top-bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        // Each button passes a different ShapeTypeConfig value, and that value picks the platform
        // ShareHelper shares to.
        mShareWechatLl.setOnClickListener(v -> shareImage(ShapeTypeConfig.WX));
        mShareWechatMomentsLl.setOnClickListener(v -> shareImage(ShapeTypeConfig.WXP));
        mShareQqLl.setOnClickListener(v -> shareImage(ShapeTypeConfig.QQ));
        mShareQqZoneLl.setOnClickListener(v -> shareImage(ShapeTypeConfig.QQZONE));
    }


    private void shareImage(ShapeTypeConfig type) {
        // Sharing needs a loaded response and a non-empty QR-code image URL; otherwise the user
        // gets a toast about a bad image address.
        if (data != null && !TextUtils.isEmpty(data.getHaveQrcode())) {
            // The listener shows one short toast for each outcome: complete, error or cancel.
            ShareHelper.getInstance().shareImage(type, data.getHaveQrcode(), new PlatActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    showShortToast("分享成功");
                }

                @Override
                public void onError(Platform platform, int i, int i1, Throwable throwable) {
                    showShortToast("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showShortToast("分享取消");
                }
            });
        } else {
            showToastMsg("图片地址不正确");
        }
    }
}
