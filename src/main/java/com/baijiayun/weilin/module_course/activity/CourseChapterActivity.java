/*
 * Shows one course's chapter page and routes the page's play, download, share and PDF-preview
 * requests through the presenter. The page has a banner and video area on top of a tab pager.
 * processLogic asks the presenter for chapter info, and the presenter answers through showTopInfo,
 * showBottomCourseInfo or showBottomRelativeCourse, and later through SuccessBjyToken once a token
 * arrives. Sequential playback runs in BackgroundPlayService: startSequencePlay starts and binds
 * it, and the resulting playerBinder is then shared by playVideo, onResume, showFullPdf and
 * onDestroy. isLandscape, updated in onConfigurationChanged, and isDownloadAll, updated in
 * onPageSelect, steer the back key, the player events and the download icon.
 */
package com.baijiayun.weilin.module_course.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.helper.BasicLoginHelper;
import com.baijiayun.basic.libwapper.permissions.PerMissionsManager;
import com.baijiayun.basic.utils.FileUtils;
import com.baijiayun.basic.utils.SharedPrefsUtil;
import com.baijiayun.basic.utils.StatusBarUtil;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.basic.widget.dialog.WxQQBottomDialog;
import com.baijiayun.common_down.config.BjyPlayDownConfig;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxBean;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.bean.DatumBean;
import com.baijiayun.weilin.module_course.call.IPdfFullScreenDelegate;
import com.baijiayun.weilin.module_course.fragment.CourseDailyTaskFragment;
import com.baijiayun.weilin.module_course.fragment.CourseMyLearnRelativeFragment;
import com.baijiayun.weilin.module_course.fragment.CourseOutlineFragment;
import com.baijiayun.weilin.module_course.fragment.CourseServiceDatumFragment;
import com.baijiayun.weilin.module_course.mvp.contract.CourseChapterContract;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseChapterPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.player.widget.ComponentContainer;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.banner.BannerImageLoader;
import www.baijiayun.module_common.helper.VideoLauncher;
import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.helper.PlaybackController;
import www.baijiayun.module_common.helper.StudyReporter;
import www.baijiayun.module_common.helper.DownloadHelper;
import www.baijiayun.module_common.service.BackgroundPlayService;
import www.baijiayun.module_common.widget.WithUserBJYVideoView;
import www.baijiayun.module_common.widget.TipsPopupWindow;

/**
 * Implements the view contract so the presenter can push data into the page, and
 * IPdfFullScreenDelegate so hosted fragments can open a document full screen through showFullPdf.
 */
@Route(path = "/course/chapter")
public class CourseChapterActivity extends MvpActivity<CourseChapterContract.AbstractCourseChapterPresenter>
        implements CourseChapterContract.ICourseChapterView, IPdfFullScreenDelegate {

    /**
     * Request code for PdfPreviewActivity. When that result comes back, onActivityResult sets
     * showRebind so that onResume reattaches the service player that showFullPdf had floated.
     */
    private static final int REQ_PDF_PREVIEW = 333;
    /**
     * First-run hint popups, built only when three tabs exist. Pressing the first popup's button
     * opens the second, and pressing the second's button lifts the touch block again.
     */
    private TipsPopupWindow dialog;
    private TipsPopupWindow dialogTop;


    private TopBarView topBarView;
    private ImageView download;
    private ImageView share;
    private AppBarLayout appBarLayout;
    private WithUserBJYVideoView videoView;
    private ConstraintLayout chapterLL;
    private Banner mBanner;
    /**
     * Orientation as last applied by onConfigurationChanged. It starts as portrait and is updated
     * only after the layout switch, so comparing it with a new configuration detects a real
     * rotation.
     */
    private boolean isLandscape = false;
    private TextView titleTv;
    private TabLayout tabLayout;
    private TextView tvAssistant;

    private WxQQBottomDialog bottomDialog;


    private String title;
    private RelativeLayout playEndLayout;
    private TextView replayBtn;
    private TextView nextBtn;
    private TextView backBtn;

    /**
     * Set when the PDF preview returns and consumed once by onResume, which clears it so that
     * later resumes do not rebind the player.
     */
    private boolean showRebind = false;


    private String courseId;
    private int courseType;
    /**
     * Created in startSequencePlay. onDestroy unbinds it only when playerBinder is non-null, which
     * means only after onServiceConnected has run.
     */
    private ServiceConnection conn;

    //课程大纲
    private List<CourseDetailBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Index of the selected pager page. Returning to portrait re-runs onPageSelect with it to
     * restore the bottom bar.
     */
    private int currentPosition = 0;

    /**
     * Pager pages in tab order, kept parallel to the titles list passed to setBottomInfo.
     * onPageSelect and onActivityResult search it by fragment type.
     */
    List<Fragment> fragments = new ArrayList<>();

    private ViewPager mViewPager;

    private CommonPagerAdapter mPagerAdapter;

    private View leftBg;
    private View rightBg;

    private TextView cancelTv;

    // 下载全部
    private TextView downloadAllTv;

    private Group actionGroup, bottomGroup;

    /**
     * Stays null until the bound service connects. The RxBus handler, onResume, showFullPdf and
     * onDestroy all check it before touching the service player.
     */
    private BackgroundPlayService.PlaybackBinder playerBinder;

    //下载类型, 0每日任务, 1课程大纲,2服务资料
    private int isDownloadAll = 0;

    @Override
    protected CourseChapterContract.AbstractCourseChapterPresenter onCreatePresenter() {
        return new CourseChapterPresenter(this);
    }

    @Override
    public boolean useDefaultImmersive() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Android requires the window feature to be requested before setContentView, so this line
        // has to stay ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        StatusBarUtil.setStatusBarColor(this);

        setContentView(R.layout.course_activity_course_chapter);

        // Configures the download library with this context and the directory from
        // getVideoDownLoadPath. builder() is called only for its effect, and its return value is
        // discarded.
        BjyPlayDownConfig.Builder builder = new BjyPlayDownConfig.Builder();
        builder.with(this)
                .setBjyId(33177992L)    //帐号
                .setFilePath(getVideoDownLoadPath()).builder();  // 构建对象


        topBarView = getViewById(R.id.top_bar_view);
        download = getViewById(R.id.img_chapter_download);

        share = getViewById(R.id.img_chapter_share);

        appBarLayout = getViewById(R.id.app_bar_layout);
        mViewPager = getViewById(R.id.vp);

        mBanner = getViewById(R.id.banner);

        videoView = findViewById(R.id.course_video_player);
        chapterLL = findViewById(R.id.chapter_constraintLayout);
        titleTv = getViewById(R.id.tv_title);
        tabLayout = getViewById(R.id.tabLayout);
        tvAssistant = getViewById(R.id.tv_wx_qq);

        playEndLayout = getViewById(R.id.play_end_layout);
        replayBtn = getViewById(R.id.replay_tv);
        nextBtn = getViewById(R.id.next_tv);
        backBtn = getViewById(R.id.back_btn);

        leftBg = getViewById(R.id.left_bg);
        rightBg = getViewById(R.id.right_bg);

        cancelTv = getViewById(R.id.tv_cancel);
        downloadAllTv = getViewById(R.id.tv_download_all);

        bottomGroup = findViewById(R.id.bottom_group);
        actionGroup = getViewById(R.id.group_action);

        // The banner auto-rotates every 3000 ms with the default page transform. Its images and
        // titles are supplied later, in showTopInfo.
        mBanner.setBannerStyle(0)
                .setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .isAutoPlay(true)
                .setIndicatorGravity(6)
                .setDelayTime(3000);

        mTipsTv = findViewById(R.id.tv_tips);
        mPunchTv = findViewById(R.id.tv_punch);
        mPunchLl = findViewById(R.id.ll_punch);

        // Created once here. showTopInfo fills it with the assistant data, and tvAssistant opens
        // it.
        bottomDialog = new WxQQBottomDialog(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // A missing extra gives a null courseId and a courseType of 0, and both are forwarded
        // unchanged. The share handlers later parse courseId as an int, so it must hold digits.
        courseId = getIntent().getStringExtra("course_id");
        courseType = getIntent().getIntExtra("course_type", 0);
        mPresenter.getChapterInfo(courseId, courseType, false);
    }

    @Override
    protected void registerListener() {
        // The banner is hidden only when the key is course_outline_page, the value is "0" and the
        // service player is playing. Any other key or value shows the banner.
        RxBus.getInstanceBus().registerRxBus(this, RxBean.class, new Consumer<RxBean>() {
            @Override
            public void accept(RxBean bean) throws Exception {
                String key = bean.getKey();
                String value = bean.getValue();
                Logger.log("rxbus msg = " + key + "--->value = " + value);
                if ("course_outline_page".equals(key)) {
                    if ("0".equals(value)) {
                        // Before any sequence playback has bound the service playerBinder is
                        // still null (it is set only in onServiceConnected), so the banner shows.
                        if (playerBinder != null && playerBinder.getPlayer().isPlaying()) {
                            mBanner.setVisibility(View.GONE);
                        } else {
                            mBanner.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mBanner.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBanner.setVisibility(View.VISIBLE);
                }
            }
        });
        tvAssistant.setOnClickListener(v -> bottomDialog.show());
        bottomDialog.setListener(new WxQQBottomDialog.QQWXOnclickListener() {
            @Override
            public void qqOnclick(String qqInfo, String qqkey) {
                BasicLoginHelper.joinQQGroup(CourseChapterActivity.this, qqInfo, qqkey);
            }

            @Override
            public void wxOnclick(String imgUrl) {
                // Glide treats Integer.MIN_VALUE as its original-size marker, so the QR image is
                // decoded at full size, saved, and then WeChat scanning is opened. If the load
                // yields no bitmap, nothing happens.
                Glide.with(CourseChapterActivity.this).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            BasicLoginHelper.saveIMG(CourseChapterActivity.this, resource);
                            BasicLoginHelper.toWeChatScanDirect(CourseChapterActivity.this);
                        }
                    }
                });
            }
        });
        backBtn.setOnClickListener(v -> {
            playEndLayout.setVisibility(View.GONE);
        });
        // Code -80007 rotates back to portrait when in landscape and otherwise closes the page.
        // Code -80006 flips the orientation. The actual layout change is made afterwards in
        // onConfigurationChanged.
        videoView.setComponentEventListener((componentCode, bundle) -> {
            switch (componentCode) {
                case -80007:
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;
                case -80006:
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                default:
                    break;
            }
        });


        // Action 2 goes through onBackPressed, so in landscape it rotates instead of leaving.
        // Action 4 requests share info, which arrives later through share().
        topBarView.setListener((v, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            } else if (action == 4) {
                mPresenter.getShareInfo(courseId);
            }
        });

        //设置右上角点击事件
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示子项,和全部按钮
                if (isDownloadAll == 1) {
                    outlineFragment.setInEdit(true);
                    actionGroup.setVisibility(View.VISIBLE);
                    updateSelectedCount(0);
                } else if (isDownloadAll == 2) {
                    showToastMsg("请单个课件下载");
                }
            }
        });

        //分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.ShareListener listener = new ShareHelper.ShareListener(CourseChapterActivity.this);
                ShareHelper shareHelper = ShareHelper.getInstance();
                shareHelper.shareCourse(CourseChapterActivity.this, CourseChapterActivity.this, Integer.parseInt(courseId), 1, listener);
            }
        });

        // Opens outline edit mode directly, whatever the selected tab is.
        leftBg.setOnClickListener(v -> {
            outlineFragment.setInEdit(true);
            actionGroup.setVisibility(View.VISIBLE);
            updateSelectedCount(0);
        });

        rightBg.setOnClickListener(v -> {
            ShareHelper.ShareListener listener = new ShareHelper.ShareListener(CourseChapterActivity.this);
            ShareHelper shareHelper = ShareHelper.getInstance();
            shareHelper.shareCourse(CourseChapterActivity.this, CourseChapterActivity.this, Integer.parseInt(courseId), 1, listener);
        });

        // Leaves edit mode and hides the select-all and cancel actions.
        cancelTv.setOnClickListener(v -> {
            outlineFragment.setInEdit(false);
            actionGroup.setVisibility(View.GONE);
        });

        // The batch download starts only from the permission callback object, after both storage
        // permissions have been requested.
        downloadAllTv.setOnClickListener(v -> PerMissionsManager.newInstance().getUserPerMissions(
                CourseChapterActivity.this, new BatchDownloadPermissionCall(this),
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored first so that onConfigurationChanged can later restore the
                // bottom state of this same page.
                currentPosition = position;
                onPageSelect(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPunchTv.setOnClickListener(v -> startActivity(new Intent(this, CoursePunchShareActivity.class )));

    }

    /**
     * Maps the selected fragment's type to isDownloadAll: a daily task gives 0, the outline gives
     * 1, and anything else gives 2, which covers service materials and related courses. For
     * example, with a daily task present, page 1 is the outline and gives 1.
     */
    private void onPageSelect(int position) {
        if (fragments.get(position) instanceof CourseDailyTaskFragment) {
            isDownloadAll = 0;
            changeBottomStatus(true, false);
        } else if (fragments.get(position) instanceof CourseOutlineFragment) {
            isDownloadAll = 1;
            changeBottomStatus(false, true);
        } else {
            isDownloadAll = 2;
            changeBottomStatus(false, false);
        }
    }

    /**
     * Every page change hides the bottom and action groups and leaves outline edit mode. The punch
     * bar is visible only when showPunch is true.
     */
    private void changeBottomStatus(boolean showPunch, boolean showOutline) {
        mPunchLl.setVisibility(showPunch ? View.VISIBLE : View.GONE);
        bottomGroup.setVisibility(View.INVISIBLE);
        actionGroup.setVisibility(View.GONE);
        outlineFragment.setInEdit(false);
    }

    /**
     * Public so that fragments can report how many items are selected. It is reset to 0 each time
     * edit mode opens.
     */
    public void updateSelectedCount(int count) {
        downloadAllTv.setText(getString(R.string.course_download_count_format, count));
    }

    /**
     * Prefers the app-specific external directory VideoFiles. If that is unavailable and storage
     * is mounted, the path is built by hand under Android/data. Otherwise the method returns null.
     */
    public String getVideoDownLoadPath() {
        File dir = getExternalFilesDir("VideoFiles");
        String downLoadPath = dir != null ? dir.getAbsolutePath() : null;
        // 获取不到应用目录时改用外部存储路径
        if (TextUtils.isEmpty(downLoadPath) && "mounted".equals(Environment.getExternalStorageState())) {
            downLoadPath = (Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                    + "com.baijiayun.www.app" + "/cache/" + "VideoFiles" + "/");
        }
        return downLoadPath;
    }

    private void showTipsDialog(List<String> titles) {
        // An empty stored flag means the hints were never shown. The flag is written right away,
        // so the hints appear once per install even if the user leaves midway.
        String tipShow = SharedPrefsUtil.getValue(getApplicationContext(), "showTipActivity", "showTipActivity", "");
        if (!"".equals(tipShow)) {
            return;
        }
        if (titles.size() == 3) {
            dialog = new TipsPopupWindow(this);
            dialog.setTexts("点这里 ，开始练习吧～", "好的");
            // The first hint is anchored on the first tab's view.
            dialog.showAtViewCenter(tabLayout.getChildAt(0), false, 3,0);
            dialogTop = new TipsPopupWindow(this);
            dialogTop.setTexts("点这里 ，开始按章节学习吧～", "知道了");
        }
        // Blocks touches on the page through dispatchTouchEvent until the second hint's button is
        // pressed.
        setDisableAllClick(true);
        SharedPrefsUtil.putValue(getApplicationContext(), "showTipActivity", "showTipActivity", "0x0000");

        if (dialog != null) {
            dialog.getEndView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The screen width is passed along so that the second hint can be positioned
                    // across the tab bar.
                    Display display = getWindowManager().getDefaultDisplay();
                    int width = display.getWidth();
                    display.getHeight();
                    dialogTop.showAtViewCenter(tabLayout, true, 1, width);
                }
            });
        }

        if (dialogTop != null) {
            dialogTop.getEndView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTop.dismiss();
                    setDisableAllClick(false);
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result from the PDF preview is forwarded to the service-materials fragment, which
        // started the preview through showFullPdf.
        if (requestCode == REQ_PDF_PREVIEW) {
            showRebind = true;
            if (requestCode == REQ_PDF_PREVIEW) {
                showRebind = true;
                if (datumFragment!=null){
                    datumFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 16) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof CourseDailyTaskFragment) {
                    ((CourseDailyTaskFragment) fragments.get(i)).refresh();
                }
            }
        } else if (requestCode == 18) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof CourseOutlineFragment) {
                }
            }
        }
    }

    @Override
    public void share(ShareInfo shareInfo) {
        // Presenter callback for getShareInfo. A null result is ignored and nothing is shown.
        if (shareInfo == null) {
            return;
        }
        ShareHelper.ShareListener listener = new ShareHelper.ShareListener(CourseChapterActivity.this);
        ShareHelper shareHelper = ShareHelper.getInstance();
        shareHelper.share(CourseChapterActivity.this, shareInfo, listener);
    }

    @Override
    public void SuccessBjyToken(BjyTokenData data, boolean isDownLoad, CoursePeriodsItem item, CourseChapterInfo info) {
        playEndLayout.setVisibility(View.GONE);
        if (isDownLoad) {
            DownloadHelper.confirmAndDownload(this, data, item, info);
        } else {
            // For a playable item, the playlist is first bound from listBeans, which play()
            // stored, before the type check below decides between in-page and external playback.
            boolean playable = PlaybackController.isPlayableType(item.getPlay_type(), item.getCoursePeriodsType());
            if (playable) {
                // Flattens the chapters' children and keeps only the playable periods. For
                // example, chapter A with children x (playable) and y (not), plus chapter B with
                // no children, gives the list [x].
                PlaybackController.bindPlaylistWithSource(courseId, item, listBeans, responList -> {
                    List<CoursePeriodsItem> list = new ArrayList<>();
                    if (null != responList) {
                        for (CourseDetailBean.ListBean resp : responList) {
                            if (resp.getChild() != null) {
                                for (CoursePeriodsItem itemData : resp.getChild()) {
                                    if (PlaybackController.isPlayableType(itemData.getPlay_type(), itemData.getCoursePeriodsType())) {
                                        list.add(itemData);
                                    }
                                }
                            }
                        }
                    }
                    Logger.log("顺序播放video集合 list = " + list.size());
                    return list;
                });

                // Period types 5 and 8, and type 1 with play type 3, play inside this page through
                // the service. The early return means setResult is skipped for them.
                if (item.getCoursePeriodsType() == 5 ||
                        (item.getCoursePeriodsType() == 8) ||
                        (item.getCoursePeriodsType() == 1 && item.getPlay_type() == 3)) {
                    startSequencePlay(data,info);
                    StudyReporter.reportEnter(item.getPeriodsId());
                    return;
                }
            }

            // Every other item opens in a separate player, and the in-page view is reset so that
            // it no longer shows the earlier video.
            VideoLauncher.launchVideo(data, item.getPeriodsTitle(), courseType, item.getPeriodsId(), item.getChapterId());
            videoView.reset();
        }
        setResult(RESULT_OK);
    }

    private TextView mPunchTv;
    private TextView mTipsTv;
    private LinearLayout mPunchLl;

    @Override
    public void startSequencePlay(BjyTokenData token, CourseChapterInfo info) {
        // The service is started before it is bound, so it keeps running after unbindService. This
        // lets onDestroy hand it over to floating playback.
        Intent intent = new Intent(this, BackgroundPlayService.class);
        intent.putExtra("isVideo", true);
        startService(intent);
        // Highlights the chapter immediately, before the service connects.
        handleHighLight(token.getVideo_id());
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                playerBinder = (BackgroundPlayService.PlaybackBinder) service;
                // Reveals the video view and hides the banner, which the RxBus handler then keeps
                // hidden while playback runs.
                videoView.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.GONE);
                handleFloatView();
                // 开始播放
                playVideo(token);

                // The first callback fires when the current video ends and a next item exists,
                // delivering its token and period. The Action runs when the list is exhausted.
                PlaybackController.startServicePlayback(playerBinder, (data, info1) -> {

                    // The service outlives this page, so the callback can fire after the page is
                    // destroyed. The check keeps it from touching dead views.
                    if (!isDestroyed()) {

                        playEndLayout.setVisibility(View.VISIBLE);
                        nextBtn.setVisibility(View.VISIBLE);
                        replayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playEndLayout.setVisibility(View.GONE);
                                playerBinder.getPlayer().rePlay();
                            }
                        });
                        nextBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playEndLayout.setVisibility(View.GONE);
                                // Replay items of subtype huifang are opened through VideoLauncher
                                // and this page closes. Other items load into the same service
                                // player and move the highlight. playNext runs in both cases.
                                if ("huifang".equals(data.getSub_type())) {
                                    VideoLauncher.playWithDelay(data, info1.getPeriodsId());
                                    finish();
                                } else {
                                    playerBinder.getPlayer().setupOnlineVideoWithId(Long.parseLong(data.getVideo_id()), data.getToken());
                                    String videoId = data.getVideo_id();
                                    //可以在继续播放
                                    handleHighLight(videoId);
                                }

                                PlaybackController.playNext();
                            }
                        });
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        showToastMsg("没有更多视频了");
                        playEndLayout.setVisibility(View.VISIBLE);
                        // At the end of the list only replay stays; the next button stays hidden
                        // until a later item can be played.
                        nextBtn.setVisibility(View.GONE);
                        replayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playEndLayout.setVisibility(View.GONE);
                                playerBinder.getPlayer().rePlay();
                            }
                        });
                    }
                });
                // 转换显示状态
                ComponentContainer componentContainer = videoView.getComponentContainer();
                if (componentContainer != null) {
                    // -80020 tells the controls of the portrait layout, matching the rotate-back
                    // branch in onConfigurationChanged; a custom event, as the component event
                    // -80020 opens the subtitle menu.
                    componentContainer.sendCustomEvent(-80020, null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // The service is already started, so this binding connects to the running instance, and
        // BIND_AUTO_CREATE only matters if it has stopped.
        bindService(new Intent(this, BackgroundPlayService.class), conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive flags are reapplied in landscape because the system bars can come back while
        // the page is paused.
        if (isLandscape) {
            hideSystemUI();
        }

        if (showRebind) {
            showRebind = false;
            // Reattaches the service player after the PDF preview. Only when it holds a video does
            // the view rebind and receive a started-state event so that its controls show
            // playback.
            if (playerBinder != null) {
                playerBinder.attachPlayerView();
                IBJYVideoPlayer player = playerBinder.getPlayer();
                BJYVideoInfo info = player.getVideoInfo();

                if (info != null) {
                    handleHighLight(String.valueOf(info.getVideoId()));
                    videoView.bindPlayer(player, false);
                    Bundle bundle = BundlePool.obtain(PlayerStatus.STATE_STARTED);
                    videoView.getComponentContainer().sendPlayerEvent(-99031, bundle);
                }
            }
        }
    }

    private void handleHighLight(String videoId) {
        // Does nothing until showBottomCourseInfo has created the outline fragment and it is
        // attached.
        if (outlineFragment != null && outlineFragment.isAdded()) {
            outlineFragment.highLightChapter(videoId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleans up only when the service connected. floatOrStop runs before unbinding so that the
        // started service decides whether playback continues in a floating window.
        if (playerBinder != null) {
            videoView.release();
            playerBinder.floatOrStop();
            unbindService(conn);
        }
    }

    /**
     * Picks one of three paths by the service player's current video. Say the service is playing
     * 101: a token for 101 continues without reloading, and a token for 202 loads the new id. If
     * there is no video, or its id is 0, playback starts fresh.
     */
    private void playVideo(BjyTokenData data) {
        IBJYVideoPlayer player = playerBinder.getPlayer();
        BJYVideoInfo videoInfo = player.getVideoInfo();

        // Long.parseLong throws if the token's video id is not numeric.
        long id = Long.parseLong(data.getVideo_id());
        String token = data.getToken();

        if (videoInfo != null && videoInfo.getVideoId() != 0) {
            if (videoInfo.getVideoId() != id) {
                resetPlayer(id, token);
            } else {
                continuePlay(player);
            }
        } else {
            startPlayer(id, token);
        }
    }

    /**
     * Loads the new id into the existing player and attaches the view, without calling playOnline
     * as startPlayer does.
     */
    private void resetPlayer(long id, String token) {
        IBJYVideoPlayer player = playerBinder.getPlayer();
        player.setupOnlineVideoWithId(id, token);
        videoView.setPlayer(player);

    }

    /**
     * Keeps the current position. Only the view is attached, and a started-state event updates the
     * controls.
     */
    private void continuePlay(IBJYVideoPlayer player) {
        videoView.setPlayer(player);
        Bundle bundle = BundlePool.obtain(PlayerStatus.STATE_STARTED);
        videoView.getComponentContainer().sendPlayerEvent(-99031, bundle);
    }

    /**
     * playOnline starts loading and playing the id through the view that was just attached.
     */
    private void startPlayer(long id, String token) {
        IBJYVideoPlayer player = playerBinder.getPlayer();
        videoView.setPlayer(player);
        videoView.playOnline(id, token, true);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait. onConfigurationChanged then restores the
        // layout, and a second back leaves the page.
        if (isLandscape) {
            //直接回到竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscapeNow = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Acts only on a real change, so a configuration change that keeps the orientation leaves
        // the layout alone.
        if (!(isLandscape == isLandscapeNow)) {//横竖屏切换之后
            ConstraintLayout.LayoutParams parames = (ConstraintLayout.LayoutParams) videoView.getLayoutParams();
            ComponentContainer componentContainer = videoView.getComponentContainer();

            if (isLandscapeNow) {
                topBarView.setVisibility(View.GONE);
                //全屏隐藏状态栏
                hideSystemUI();
                // Landscape makes the player fill the screen, forces outline edit mode off and
                // hides both bottom groups.
                parames.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                if (componentContainer != null) {
                    componentContainer.sendCustomEvent(-80021, null);
                }

                if (outlineFragment != null) {
                    outlineFragment.setInEdit(false);
                }

                bottomGroup.setVisibility(View.INVISIBLE);
                actionGroup.setVisibility(View.GONE);

            } else {
                // Portrait restores the bottom state of the current page through onPageSelect. A
                // height of 0 in ConstraintLayout means match-constraint, so the layout
                // constraints size the player again.
                onPageSelect(currentPosition);
                parames.height = 0;
                topBarView.setVisibility(View.VISIBLE);
                //非全屏显示状态栏
                showSystemUI();
                if (componentContainer != null) {
                    componentContainer.sendCustomEvent(-80020, null);
                }
            }

            videoView.setLayoutParams(parames);
            videoView.sendEvent(-80006, BundlePool.obtain(isLandscapeNow));

            // Updated last, so that the check at the top compares against the orientation that was
            // actually applied.
            isLandscape = isLandscapeNow;
        }
    }

    //隐藏状态栏
    private void hideSystemUI() {
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    //显示状态栏
    private void showSystemUI() {
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the first-run hints are up, every touch is consumed here. The popups live in their
        // own windows, so their buttons still receive touches.
        if (clickDisable) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * The service's player may still be showing in the floating window (this page left it
     * playing): it comes back to this page, and the floating window closes.
     */
    private void handleFloatView() {
        playerBinder.attachPlayerView();
    }

    private boolean clickDisable = false;

    private void setDisableAllClick(boolean disable) {
        clickDisable = disable;
    }

    public void play(CoursePeriodsItem item, List<CourseDetailBean.ListBean> listBeans) {
        // Stores the outline list so that SuccessBjyToken can later build the sequential playlist
        // from it.
        this.listBeans = listBeans;
        if (canPlayOrDownload(item)) {
            mPresenter.play(String.valueOf(item.getPeriodsId()), item);
        }
    }

    public void download(CoursePeriodsItem item) {
        if (canPlayOrDownload(item)) {
            // Passing true sends the token result into the download branch of SuccessBjyToken.
            mPresenter.getBjyToken(String.valueOf(item.getPeriodsId()), true, item);
        }

    }

    private boolean canPlayOrDownload(CoursePeriodsItem item) {

        // 判断是否登陆
        if (UserLoginManager.getInstance().getCurrentUser() == null) {
            OneKeyLoginHelper.startLogin();
            return false;
        }

        // Course type 1 with play type 3 is refused as replay-unsupported, and play type 1 as a
        // live class not yet started. Every other combination passes.
        if (item.getCourse_type() == 1 && item.getPlay_type() == 3) {
            showToastMsg("该课程不支持回放");
            return false;
        }

        // 直播未开始
        if (item.getCourse_type() == 1 && item.getPlay_type() == 1) {
            showToastMsg("直播尚未开始");
            return false;
        }
        return true;
    }


    //文件展示
    @Override
    public void showFullPdf(String url) {
        // The document URL travels in the title extra, and the result code brings control back to
        // onActivityResult.
        Intent intent = new Intent(this, PdfPreviewActivity.class);
        intent.putExtra("title", url);
        startActivityForResult(intent, REQ_PDF_PREVIEW);
        // If a service player exists, it floats while playing and the view's render type is set to
        // 0 before the preview covers the page. onResume reattaches it afterwards.
        if (playerBinder != null) {
            playerBinder.floatIfPlaying();
            videoView.getBjyPlayerView().setRenderType(0);
        }
    }

    //更新头部信息
    @Override
    public void showTopInfo(CourseChapterInfo courseChapterInfo) {
        // The assistant entry appears only when the course has a QR code.
        if (TextUtils.isEmpty(courseChapterInfo.getQrCode())) {
            tvAssistant.setVisibility(View.GONE);
        } else {
            tvAssistant.setVisibility(View.VISIBLE);
        }
        this.title = courseChapterInfo.getBasis_title();
        bottomDialog.setDesc(courseChapterInfo.getDesc());
        bottomDialog.setQrCode(courseChapterInfo.getQrCode());
        bottomDialog.setType(courseChapterInfo.getAssisType());
        bottomDialog.setQqNum(courseChapterInfo.getQqNum());
        bottomDialog.setQqKey(courseChapterInfo.getQqKey());
        // Assistant type 1 uses the WeChat text and icon, and any other value uses QQ.
        tvAssistant.setText(courseChapterInfo.getAssisType() == 1
                ? "添加助教老师获取更多信息" : "添加QQ学习群");
        Drawable drawable = getResources().getDrawable(courseChapterInfo.getAssisType() == 1 ? R.drawable.basic_ic_wx
                : R.drawable.basic_ic_qq);
        // Both bounds use the minimum width, so the icon is drawn square.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        tvAssistant.setCompoundDrawables(drawable, null, null, null);
        titleTv.setText(courseChapterInfo.getBasis_title());
        List<String> titles = new ArrayList<>();
        // Banner titles are collected in the same order as the banner images, so each title
        // matches its image.
        for (int i = 0; i < courseChapterInfo.getBanner().size(); i++) {
            titles.add(courseChapterInfo.getBanner().get(i).getTitle());
        }
        mBanner.setImages(courseChapterInfo.getBanner())
                .setBannerTitles(titles)
                .start();
        // Opens the assistant dialog automatically once per course. For course 12 with a QR code,
        // the first visit reads -1, shows the dialog and stores 0, so later visits skip it.
        if (SharedPrefsUtil.getValue(this, "course_sp", courseChapterInfo.getCourseId(), -1) == -1 && !TextUtils.isEmpty(courseChapterInfo.getQrCode())) {
            bottomDialog.show();
            SharedPrefsUtil.putValue(this, "course_sp", courseChapterInfo.getCourseId(), 0);
        }
    }

    @Override
    public void showDownloadConfirmDialog(long totalSize, List<BjyTokenData> multiVideoToken, List<CoursePeriodsItem> selectedList) {

        // The content shows the total size of the selected videos. Only the positive button hands
        // the tokens and the selected items back to the presenter.
        BJYDialogFactory.buildMDDialog(this)
                .setTitleTxt(R.string.common_tip)
                .setContentTxt(getString(R.string.common_download_tip, FileUtils.getFormatSize(totalSize)))
                .setPositiveTxt(R.string.course_download)
                .setNegativeTxt(R.string.common_cancel)
                .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                    @Override
                    public void positiveClick(CommonMDDialog commonMDDialog) {
                        mPresenter.download(multiVideoToken, selectedList);
                        commonMDDialog.dismiss();
                    }
                })
                .show();
    }

    public void updatePunchTv(boolean finished) {
        // The punch button is enabled only after today's task is finished, and the tip text
        // changes to match.
        mTipsTv.setText(finished
                ? "* 已经完成今日任务了， 可以去打卡啦~"
                : "* 完成今日任务才可以打卡哦~");
        mPunchTv.setEnabled(finished);
    }

    //展开或收起顶部栏
    public void expand(boolean isExpand) {
        // Applies only with fewer than three pages. Outline plus materials (2) expands or
        // collapses, but once a daily task makes 3 pages, the call is ignored.
        int topLimit = 3;
        if (fragments.size() < topLimit) {
            appBarLayout.setExpanded(isExpand);
        }
    }

    //设置顶部栏的滚动标志
    public void setScrollEnable(boolean enable) {
        // Switches the header's raw scroll flags between 5 for scrolling and 2 otherwise.
        // lockScroll sets the same 5 as enabling does.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) chapterLL.getLayoutParams();
        if (enable) {//能滚动
            params.setScrollFlags(5);
        } else {
            params.setScrollFlags(2);
        }
    }

    //恢复为可滚动的标志
    public void lockScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) chapterLL.getLayoutParams();
        params.setScrollFlags(5);
    }

    /**
     * Kept so that onActivityResult can forward the PDF preview result to it.
     */
    private Fragment datumFragment;

    @Override
    public void showBottomCourseInfo(List<CourseChapterInfo.ChapterWrapper> leftItemList, List<DatumBean> rightItemList, CourseChapterInfo courseInfo) {
        // Builds titles and fragments in parallel. The outline comes first and the materials
        // second, unless a daily task is inserted at index 0 of both lists.
        List<String> titles = new ArrayList<>();
        titles.add("课程大纲");
        titles.add("服务资料");
        isDownloadAll = 1;

        // Stored in the field so that handleHighLight, the edit-mode handlers and the app bar
        // offset listener below all reach the same instance.
        outlineFragment = CourseOutlineFragment.newInstance(courseId);

        fragments.add(outlineFragment);
        // The materials fragment needs a numeric course id from the info, so parseInt throws on
        // anything else.
        datumFragment = CourseServiceDatumFragment.newInstance(false, Integer.parseInt(courseInfo.getCourseId()), courseInfo.getCourseName(), courseInfo.getCourseCover());

        fragments.add(datumFragment);

        //课程大纲是否有每日任务
        if (courseInfo.hasDailyTask()) {
            titles.add(0, "每日任务");
            CourseDailyTaskFragment dailyTaskFragment = CourseDailyTaskFragment.newInstance(courseId);
            fragments.add(0, dailyTaskFragment);
            // Applies the daily-task bottom state for page 0 before the adapter is set. The next
            // line then sets isDownloadAll to the same 0.
            onPageSelect(0);
            isDownloadAll = 0;
        }

        setBottomInfo(titles, fragments);
        // The hint popups are tied to the three-tab layout and appear only when a daily task
        // exists.
        if (titles.size() == 3) {
            showTipsDialog(titles);
        }
        appBarLayout.addOnOffsetChangedListener(outlineFragment);
    }

    @Override
    public void showBottomRelativeCourse(List<CourseChapterInfo.RelativeCourse> rightItemList) {
        List<String> titles = new ArrayList<>();
        // A single related-courses tab. The bottom download controls stay hidden because those
        // courses offer no outline actions.
        titles.add("关联课程");
        //隐藏底部按钮
        bottomGroup.setVisibility(View.INVISIBLE);
        actionGroup.setVisibility(View.GONE);
        fragments.add(CourseMyLearnRelativeFragment.newInstance(rightItemList));
        setBottomInfo(titles, fragments);
    }

    private void setBottomInfo(List<String> titles, List<Fragment> fragments) {
        // The first call builds the adapter with these titles, while later calls replace only its
        // fragment list. Setting the adapter again and relinking the TabLayout refreshes the tabs.
        if (mPagerAdapter == null) {
            mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments, titles);
        } else {
            mPagerAdapter.setFragmentList(fragments);
        }
        mViewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Set only in showBottomCourseInfo. handleHighLight and onConfigurationChanged check it for
     * null before using it.
     */
    CourseOutlineFragment outlineFragment;

}
