/*
 * Builds a share poster for one calendar day and hands it to the share helper. initView binds the
 * top bar and the poster view. processLogic fills a ShareBean from the intent's CalendarBean, the
 * "wlCode" extra and the signed-in user, then gives it to the poster view. registerListener wires
 * the back button and four platform buttons to shareImage. shareImage snapshots the poster view as
 * it is laid out at tap time, writes it to a cache file and shares that file's path.
 */
package com.baijiayun.weilin.module_hawkeye.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.config.ShapeTypeConfig;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_hawkeye.R;
import com.baijiayun.weilin.module_hawkeye.bean.CalendarBean;
import com.baijiayun.weilin.module_hawkeye.bean.ShareBean;
import com.baijiayun.weilin.module_hawkeye.widget.ShareImgView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jiguang.share.android.api.ShareParams;
import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * Shares a calendar day as a picture: ShareImgView draws the day's image and date, the reader and
 * the app's code (extras "calendarItem", a CalendarBean, and "wlCode", the code's address), and a
 * platform button shares that picture.
 */
public class CalendarShareActivity extends BjyBaseActivity {
    private TopBarView topBarView;
    private ShareImgView shareImgView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.hawkeye_activity_calendar_share);
        topBarView = findViewById(R.id.top_bar_view);
        shareImgView = findViewById(R.id.share_img_view);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The caller must pass "calendarItem", because the next lines call its getters directly.
        CalendarBean item = getIntent().getParcelableExtra("calendarItem");
        ShareBean bean = new ShareBean();
        bean.setPoster(item.getCalendarImg());
        bean.setDays(item.getCalendarDate());
        bean.setDate(item.getCalendarMonth());
        bean.setCodeUrl(getIntent().getStringExtra("wlCode"));
        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        // With no signed-in user, the avatar, name and sign line stay unset on the bean and only
        // the day's picture, date and code are filled.
        if (user != null) {
            bean.setAvatarUrl(user.getUserAval());
            bean.setUserName(user.getUserNiceName());
            // The string resource is formatted with the user's sign-day count as its argument.
            bean.setSignLog(getString(R.string.hawkeye_sign_days, user.getSignDays()));
        }
        shareImgView.setShareImageBean(bean);
    }

    @Override
    protected void registerListener() {
        // Only the left button is handled, and any other top bar action is ignored.
        topBarView.setListener((v, action, extra) -> {
            if (action == TopBarView.ACTION_LEFT_BUTTON) {
                onBackPressed();
            }
        });
        // Each platform button passes its own ShapeTypeConfig to shareImage. The poster picture is
        // the same for every platform.
        findViewById(R.id.ll_share_wechat).setOnClickListener(v -> shareImage(ShapeTypeConfig.WX));
        findViewById(R.id.ll_share_wechat_moments).setOnClickListener(v -> shareImage(ShapeTypeConfig.WXP));
        findViewById(R.id.ll_share_qq).setOnClickListener(v -> shareImage(ShapeTypeConfig.QQ));
        findViewById(R.id.ll_share_qq_zone).setOnClickListener(v -> shareImage(ShapeTypeConfig.QQZONE));
    }

    /**
     * Draws the share picture into a file and shares the file as an image.
     */
    private void shareImage(ShapeTypeConfig type) {
        View view = shareImgView;
        // Math.max(1, …) keeps createBitmap from getting a zero width or height, which it rejects
        // with an IllegalArgumentException. If the view has not been laid out yet, a 1×1 picture
        // is shared.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file name is fixed, so each share overwrites the previous poster in the cache
        // folder.
        File file = new File(getCacheDir(), "calendar_share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so the ARGB bitmap's transparency is not kept in the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // If writing fails, the error message is shown and nothing is shared.
            showToastMsg(e.getMessage());
            return;
        }
        ShareParams params = new ShareParams();
        params.setShareType(2);
        params.setImagePath(file.getAbsolutePath());
        // The helper gets the chosen platform, the image path and a listener bound to this
        // activity for the outcome.
        ShareHelper.getInstance().share(type, params, new ShareHelper.ShareListener(this));
    }
}
