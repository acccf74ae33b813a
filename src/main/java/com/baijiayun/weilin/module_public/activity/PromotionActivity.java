/*
 * Runs the promotion screen. processLogic asks the presenter to check the user's status, and the
 * presenter answers through this view's callbacks: showProtocolDialog, loadPromotionInfo, or
 * failLoad, which closes the screen. The protocol dialog shows the agreement page in a WebView
 * held in a field and reused across dialogs. Its confirm button calls becomePromoter only when the
 * agreement box is ticked. loadPromotionInfo dismisses any open dialog and fills the pager with
 * three tabs; share requests go from handleShare to the presenter, and share hands a ShareInfo to
 * ShareHelper.
 */
package com.baijiayun.weilin.module_public.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.ViewPagerIndicator;
import com.baijiayun.basic.widget.dialog.CommonDialog;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.fragment.PromotionCommonFragment;
import com.baijiayun.weilin.module_public.mvp.contract.PromotionContact;
import com.baijiayun.weilin.module_public.mvp.presenter.PromotionPresenter;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.template.viewpager.ViewPagerFragment;

@Route(path = "/public/promotion")
public class PromotionActivity extends MvpActivity<PromotionContact.APromotionPresenter> implements PromotionContact.IPromotionView {
    private TopBarView mTopBarView;
    private ViewPager mViewPager;
    private ViewPagerIndicator mPagerIndicator;

    private List<Fragment> fragments;
    private CommonDialog commonDialog;

    /**
     * Created by the first protocol dialog and reused by later ones; it is detached on each
     * dismiss and destroyed in onDestroy.
     */
    private WebView webView;

    @Override
    public void failLoad() {
        finish();
    }

    public void handleShare(int jumpPage, int shareType, int id) {
        mPresenter.getShareInfo(jumpPage, shareType, id);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_promotion);
        mTopBarView = getViewById(R.id.top_bar_view);
        mViewPager = getViewById(R.id.viewpager);
        // With three pages, an offscreen limit of 2 keeps every page alive: from page 0, pages 1
        // and 2 are both within two positions.
        mViewPager.setOffscreenPageLimit(2);
        mPagerIndicator = getViewById(R.id.view_pager_indicator);
        mPagerIndicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.common_shape_pager_indicator));
    }

    @Override
    public void loadPromotionInfo() {
        // Dismissing here also detaches the web view through the dialog's dismiss listener.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        fragments = new ArrayList<>();
        // All three tabs use the same fragment class and differ only in the numbers 1, 3 and 4
        // passed to newInstance. The indicator starts on the first tab.
        fragments.add(ViewPagerFragment.newInstance(1, PromotionCommonFragment.class));
        fragments.add(ViewPagerFragment.newInstance(3, PromotionCommonFragment.class));
        fragments.add(ViewPagerFragment.newInstance(4, PromotionCommonFragment.class));
        mViewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments));
        mPagerIndicator.setViewPager(mViewPager, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while tearing the web view down are only logged, and the field is cleared
        // either way.
        if (webView != null) {
            try {
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
            webView = null;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.checkIsBecome();
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                onBackPressed();
            }
        });
    }

    @Override
    public void share(ShareInfo shareInfo) {
        // A null ShareInfo is ignored. Otherwise the promotion share tip is set on it before
        // ShareHelper shares it with a listener bound to this activity.
        if (shareInfo == null) return;
        shareInfo.setShareTip(getString(R.string.public_promotion_share_tip));
        ShareHelper.ShareListener shareConfig = new ShareHelper.ShareListener(this);
        ShareHelper.getInstance().share(this, shareInfo, shareConfig);
    }

    @Override
    public void showProtocolDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.public_layout_promotion_protocal, null);
        CheckBox cb = view.findViewById(R.id.cb_agree_protocol);
        TextView txtCancel = view.findViewById(R.id.tv_cancel);
        TextView txtConfirm = view.findViewById(R.id.tv_confirm);
        FrameLayout flContainer = view.findViewById(R.id.fl_container);

        if (webView == null) {
            webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient() {
                // Every link loads inside the same web view; returning true tells the web view the
                // navigation has already been handled.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // JavaScript and DOM storage are on and caching is off, so each load fetches the
            // agreement page again.
            WebSettings settings = webView.getSettings();
            settings.setBuiltInZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setSavePassword(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
        }
        // Each dialog inflates a new layout, so the web view, new or reused, is attached to its
        // container here.
        flContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The current user's token is appended to the token parameter when someone is logged in;
        // with no user nothing is appended.
        String url = RetrofitManager.getInstance().getBaseUrl() +
                "/api/app/deneralizeAgreementPage?token=zywx"
                + (UserLoginManager.getInstance().getCurrentUser() == null
                ? "" : UserLoginManager.getInstance().getCurrentUser().getUserToken());

        webView.loadUrl(url);

        // A new dialog is built on every call, and the field keeps only the newest one, which
        // loadPromotionInfo and the cancel button dismiss.
        commonDialog = BJYDialogFactory.buildCommonDialog(this)
                .setCustomView(view)
                .setMaxHeightScale(0.8f)
                .setWidthScale(0.85f);
        commonDialog.show();
        // Cancel closes both the dialog and the screen, so declining the agreement leaves the
        // promotion area.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                finish();
            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the agreement box ticked, confirm shows a tip and the dialog stays open.
                if (!cb.isChecked()) {
                    showToastMsg(R.string.public_check_protocol_tip);
                    return;
                }
                mPresenter.becomePromoter();
            }
        });
        // The dialog layout is new on each call, so the shared web view must leave this container
        // before the next dialog adds it. A view that already has a parent cannot be added to
        // another one.
        commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                flContainer.removeView(webView);
            }
        });
        // Back presses and outside touches cannot close the dialog, so only its two buttons end
        // it.
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected PromotionContact.APromotionPresenter onCreatePresenter() {
        return new PromotionPresenter(this);
    }
}
