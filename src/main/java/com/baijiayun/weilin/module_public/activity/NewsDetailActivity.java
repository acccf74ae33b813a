/*
 * Shows one news item as a header (title, time, the current user's avatar), a WebView body and a
 * comment list, with a box for posting comments. processLogic sends the news id to the presenter,
 * which answers through dataSuccess(NewsBean) and later through the paged dataSuccess,
 * finishComment, share and loadFinish. Focusing the comment box shows a backdrop and the send
 * button. showDetailView hides them and the keyboard again; tapping the backdrop, pressing back or
 * finishing a comment triggers it. Sharing, sending and comment actions each check for a logged-in
 * user first and start OneKeyLoginHelper if there is none.
 */
package com.baijiayun.weilin.module_public.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.utils.StatusBarUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.NestedLinearLayoutManager;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.adapter.NewsCommentAdapter;
import com.baijiayun.weilin.module_public.bean.NewsBean;
import com.baijiayun.weilin.module_public.bean.NewsCommentBean;
import com.baijiayun.weilin.module_public.bean.NewsInfoBean;
import com.baijiayun.weilin.module_public.mvp.contract.NewsDetailContact;
import com.baijiayun.weilin.module_public.mvp.presenter.NewsDetailPresenter;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshListener;

import java.util.List;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.helper.UserLoginManager;

@Route(path = "/public/news")
public class NewsDetailActivity extends MvpActivity<NewsDetailContact.INewsDetailPresenter> implements NewsDetailContact.INewsDetailView {

    public final static String INTENT_EXTRA_NEWSID = "news_id";

    private TopBarView mTopBarView;
    private EditText mCommentEdit;
    private NewsCommentAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mSendTxt;
    private ImageView mHeadImg;
    private TextView mNewsTitleTxt;
    private TextView mNewsTimeTxt;
    private View mBgView;
    private SmartRefreshLayout mRefreshLayout;
    private FrameLayout containerFl;

    /**
     * Built in code in initView rather than taken from the layout; onDestroy destroys it and sets
     * it to null.
     */
    private WebView webView;

    /**
     * Fills the header from the info bean. The avatar is set only when a user is logged in, so
     * otherwise the image view keeps its layout content. The body is the page at getAppDetailUrl
     * loaded into the WebView.
     */
    private void initNewsContent(NewsInfoBean newsInfoBean) {
        mNewsTitleTxt.setText(newsInfoBean.getInformation_title());
        mNewsTimeTxt.setText(TimeUtils.getDateTime(newsInfoBean.getUpdated_at()));
        UserLoginBean userBean = UserLoginManager.getInstance().getCurrentUser();
        if (userBean != null) {
            GlideManager.getInstance().setCommonPhoto(mHeadImg, R.drawable.common_default_head, this, userBean.getUserAval(), false);
        }
        webView.loadUrl(newsInfoBean.getAppDetailUrl());
    }

    /**
     * Undoes the focus listener: it clears focus and hides the keyboard using the decor view's
     * window token, then hides the backdrop and send button. The null check covers
     * getSystemService returning no manager.
     */
    private void showDetailView() {
        mCommentEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        mBgView.setVisibility(View.GONE);
        mSendTxt.setVisibility(View.GONE);
    }

    /**
     * First full result: fills the header and adds the comments with the one-argument addAll,
     * unlike the paged overload below.
     */
    @Override
    public void dataSuccess(NewsBean data) {
        initNewsContent(data.getNewsInfo());
        mAdapter.addAll(data.getComments());
    }

    @Override
    public void dataSuccess(List<NewsCommentBean> comments, boolean isRefresh) {
        mAdapter.addAll(comments, isRefresh);
    }

    /**
     * Runs after a comment is posted: it empties the box and then closes the input state, so the
     * backdrop and keyboard go away.
     */
    @Override
    public void finishComment() {
        mCommentEdit.setText("");
        showDetailView();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.public_activity_news_detail);
        StatusBarUtil.setStatusBarColor(this);
        mTopBarView = getViewById(R.id.top_bar_view);
        mCommentEdit = getViewById(R.id.comment_edit);
        mRecyclerView = getViewById(R.id.recyclerView);
        mHeadImg = getViewById(R.id.head_img);
        mSendTxt = getViewById(R.id.send_txt);
        containerFl = getViewById(R.id.fl_container);
        mAdapter = new NewsCommentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new NestedLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mNewsTimeTxt = getViewById(R.id.news_time_txt);
        mNewsTitleTxt = getViewById(R.id.news_title_txt);
        mBgView = getViewById(R.id.bg_view);
        mRefreshLayout = getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(this, mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        // Both gestures start switched off, though registerListener still attaches a refresh
        // listener.
        mRefreshLayout.setEnableRefresh(false);

        containerFl = getViewById(com.baijiayun.basic.R.id.fl_container);

        webView = new WebView(this);
        // Returning true without loading anything means link taps inside the page are swallowed,
        // so the WebView stays on the detail URL.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        // The WebView fills the container with MATCH_PARENT in both directions.
        containerFl.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);// 去除webview缩放按钮
        webSettings.setJavaScriptEnabled(false);// 禁用JavaScript
        // LOAD_NO_CACHE makes the body load from the network each time instead of from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

    }

    @Override
    public void loadFinish(boolean isFinish) {
        RefreshUtils.getInstance().finishLoading(isFinish, mRefreshLayout);
    }

    @Override
    public void onBackPressed() {
        // While the backdrop is visible, back only closes the comment input; a second back press
        // leaves the screen.
        if (mBgView.getVisibility() == View.VISIBLE) {
            showDetailView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * super runs first. The WebView is then detached from its container, cleared and destroyed.
     * Each step sits in a try, so an exception is logged and does not escape onDestroy. The null
     * check and the reset to null keep the destroy step from running on a missing view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            containerFl.removeView(webView);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        if (webView != null) {
            try {
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
            webView = null;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String newsId = getIntent().getStringExtra(INTENT_EXTRA_NEWSID);
        // A missing extra becomes an empty string, so the presenter never gets null.
        if (newsId == null) newsId = "";
        mPresenter.getNewsInfo(newsId);
    }

    @Override
    protected void registerListener() {
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {

            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen; action 4 asks the presenter for share info, or
                // starts login if no user is logged in. The result comes back through share.
                if (action == 2) {
                    finish();
                } else if (action == 4) {
                    if (UserLoginManager.getInstance().getCurrentUser() == null) {
                        OneKeyLoginHelper.startLogin();
                    } else {
                        mPresenter.getShareInfo();
                    }
                }
            }
        });
        mCommentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is handled here; the input state is closed through
                // showDetailView.
                if (hasFocus) {
                    mBgView.setVisibility(View.VISIBLE);
                    mSendTxt.setVisibility(View.VISIBLE);
                }
            }
        });
        mBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailView();
            }
        });
        mSendTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLoginManager.getInstance().getCurrentUser() == null) {
                    OneKeyLoginHelper.startLogin();
                    return;
                }
                // The text is trimmed, so a box that holds only whitespace gets the empty-message
                // toast and is not sent.
                String content = mCommentEdit.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showShortToast("消息不能为空");
                    return;
                }
                mPresenter.submitComment(content);
            }
        });
        mAdapter.setOnDoCommentListener(new NewsCommentAdapter.OnDoCommentListener() {
            @Override
            public void onDoComment(int id, int type) {
                if (UserLoginManager.getInstance().getCurrentUser() == null) {
                    OneKeyLoginHelper.startLogin();
                    return;
                }
                // The adapter reports (id, type), but the presenter takes them in the order (type,
                // id).
                mPresenter.doComment(type, id);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getComment(false, true);
            }
        });
    }

    /**
     * 分享资讯
     */
    @Override
    public void share(ShareInfo shareInfo) {
        // A null share result is ignored, so nothing opens.
        if (shareInfo == null) {
            return;
        }
        ShareHelper.ShareListener shareListener = new ShareHelper.ShareListener(this);
        ShareHelper.getInstance().share(this, shareInfo, shareListener);
    }


    /**
     * Returning false opts out of the base class's default immersive handling; initView sets the
     * status bar color itself.
     */
    @Override
    public boolean useDefaultImmersive() {
        return false;
    }

    @Override
    protected NewsDetailContact.INewsDetailPresenter onCreatePresenter() {
        return new NewsDetailPresenter(this);
    }
}
