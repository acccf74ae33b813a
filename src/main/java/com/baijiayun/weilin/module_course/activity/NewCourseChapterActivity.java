/*
 * Builds a course chapter page: a title and auto-playing banner on top, an assistant link that
 * opens a WeChat/QQ bottom dialog, and a tabbed ViewPager of fragments below. processLogic reads
 * "course_id" and "course_type" from the intent and asks the presenter for the chapter info.
 * showTopInfo fills the header, banner and dialog from that info, and showBottomCourseInfo builds
 * the tab titles and fragments and passes them to setBottomInfo. The fragments field is shared
 * across calls and the pager adapter is created once and reused.
 */
package com.baijiayun.weilin.module_course.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.helper.BasicLoginHelper;
import com.baijiayun.basic.utils.StatusBarUtil;
import com.baijiayun.basic.widget.dialog.WxQQBottomDialog;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.bean.DatumBean;
import com.baijiayun.weilin.module_course.call.IPdfFullScreenDelegate;
import com.baijiayun.weilin.module_course.fragment.CourseDailyTaskFragment;
import com.baijiayun.weilin.module_course.fragment.CourseOutlineFragment;
import com.baijiayun.weilin.module_course.fragment.CourseServiceDatumFragment;
import com.baijiayun.weilin.module_course.mvp.contract.CourseChapterContract;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseChapterPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.banner.BannerImageLoader;

/**
 * 课程大纲，新的界面
 */
public class NewCourseChapterActivity extends MvpActivity<CourseChapterContract.AbstractCourseChapterPresenter> implements CourseChapterContract.ICourseChapterView, IPdfFullScreenDelegate {
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    private TextView titleTv, tvAssistant;
    private Banner mBanner;
    private CourseOutlineFragment outlineFragment;
    private Fragment datumFragment;
    private WxQQBottomDialog bottomDialog;
    private CommonPagerAdapter mPagerAdapter;


    /**
     * courseId comes from the intent in processLogic and is passed to each tab fragment;
     * courseTitle is set in showTopInfo.
     */
    private String courseTitle, courseId;
    private int courseType;
    /**
     * Appended to by each showBottomCourseInfo call and never cleared here, so its order must
     * match the titles list built alongside it.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The first call creates the adapter with both fragments and titles; later calls only replace
     * the fragment list, so the titles from the first call remain in the adapter.
     */
    private void setBottomInfo(List<String> title, List<Fragment> list) {
        if (mPagerAdapter == null) {
            mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), list, title);
        } else {
            mPagerAdapter.setFragmentList(list);
        }

        mViewPager.setAdapter(mPagerAdapter);
        // Linking the tabs after setting the adapter makes TabLayout rebuild its tabs from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this);
        setContentView(com.baijiayun.weilin.module_course.R.layout.course_activity_course_chapter_v2);
        titleTv = findViewById(com.baijiayun.weilin.module_course.R.id.tv_title);
        tvAssistant = getViewById(com.baijiayun.weilin.module_course.R.id.tv_wx_qq);
        tabLayout = findViewById(com.baijiayun.weilin.module_course.R.id.tabLayout);
        mViewPager = getViewById(com.baijiayun.weilin.module_course.R.id.vp);
        mBanner = getViewById(com.baijiayun.weilin.module_course.R.id.banner);

        //设置样式
        mBanner.setBannerStyle(0).setImageLoader(new BannerImageLoader()).setBannerAnimation(Transformer.Default).isAutoPlay(true).setIndicatorGravity(6).setDelayTime(3000);
        bottomDialog = new WxQQBottomDialog(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        courseId = getIntent().getStringExtra("course_id");
        courseType = getIntent().getIntExtra("course_type", 0);
        // The presenter's answer comes back through showTopInfo and showBottomCourseInfo.
        mPresenter.getChapterInfo(courseId, courseType, false);
    }

    @Override
    protected void registerListener() {
        tvAssistant.setOnClickListener(view -> {
            // The dialog shows the description, QR code and QQ details set in showTopInfo.
            bottomDialog.show();
        });
        bottomDialog.setListener(new WxQQBottomDialog.QQWXOnclickListener() {
            @Override
            public void qqOnclick(String qqNum, String qqKey) {
                // Uses the QQ number and key that showTopInfo gave the dialog.
                BasicLoginHelper.joinQQGroup(NewCourseChapterActivity.this, qqNum, qqKey);
            }

            @Override
            public void wxOnclick(String code) {
                Glide.with(NewCourseChapterActivity.this).load(code).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    }
                });
            }
        });
    }


    @Override
    public void SuccessBjyToken(BjyTokenData data, boolean isDownload, CoursePeriodsItem coursePeriodsItem, CourseChapterInfo courseChapterInfo) {

    }

    @Override
    public void startSequencePlay(BjyTokenData tokenData, CourseChapterInfo courseChapterInfo) {

    }

    @Override
    public void showDownloadConfirmDialog(long size, List<BjyTokenData> bjyTokenDataList, List<CoursePeriodsItem> coursePeriodsItems) {

    }

    @Override
    public void share(ShareInfo shareInfo) {

    }

    @Override
    public void showBottomRelativeCourse(List<CourseChapterInfo.RelativeCourse> relativeCourses) {

    }

    @Override
    public void showBottomCourseInfo(List<CourseChapterInfo.ChapterWrapper> list, List<DatumBean> datumlist, CourseChapterInfo courseChapterInfo) {
        //设置下面viewPager的标题和内容
        List<String> title = new ArrayList<>();
        // The outline tab is added first so that, with no daily task, it is the only tab.
        title.add("课程大纲");
        outlineFragment = CourseOutlineFragment.newInstance(courseId);
        fragments.add(outlineFragment);

        // getCourseId() must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        datumFragment = CourseServiceDatumFragment.newInstance(false, Integer.parseInt(courseChapterInfo.getCourseId()), courseChapterInfo.getCourseName(), courseChapterInfo.getCourseCover());

        if (courseChapterInfo.hasDailyTask()) {
            // Both lists insert at index 0, so the daily-task tab stays first and titles stay
            // aligned with fragments, e.g. titles [daily task, outline] with fragments [daily,
            // outline].
            title.add(0, "每日任务");
            CourseDailyTaskFragment dailyTaskFragment = CourseDailyTaskFragment.newInstance(courseId);
            fragments.add(0, dailyTaskFragment);
        }

        setBottomInfo(title, fragments);
    }

    @Override
    public void showTopInfo(CourseChapterInfo courseChapterInfo) {
        courseTitle = courseChapterInfo.getBasis_title();
        bottomDialog.setDesc(courseChapterInfo.getDesc());
        bottomDialog.setQrCode(courseChapterInfo.getQrCode());
        bottomDialog.setType(courseChapterInfo.getAssisType());
        bottomDialog.setQqNum(courseChapterInfo.getQqNum());
        bottomDialog.setQqKey(courseChapterInfo.getQqKey());
        // An assistant type of 1 picks the WeChat text and icon; any other value picks the QQ
        // group text and icon.
        tvAssistant.setText(courseChapterInfo.getAssisType() == 1 ? "添加助教老师获取更多信息" : "添加QQ学习群");
        Drawable drawable = getResources().getDrawable(courseChapterInfo.getAssisType() == 1 ? com.baijiayun.weilin.module_course.R.drawable.basic_ic_wx : com.baijiayun.weilin.module_course.R.drawable.basic_ic_qq);
        // setCompoundDrawables draws only with bounds set; using the minimum width for both sides
        // makes the icon square.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        tvAssistant.setCompoundDrawables(drawable, null, null, null);

        titleTv.setText(courseChapterInfo.getBasis_title());
        List<String> list = new ArrayList<>();
        // Titles are collected in the same order as the banner items so each slide gets its own
        // title; getBanner() must not be null.
        for (int i = 0; i < courseChapterInfo.getBanner().size(); i++) {
            list.add(courseChapterInfo.getBanner().get(i).getTitle());
        }
        // start() applies the images and titles and begins auto-play with the settings from
        // initView.
        mBanner.setImages(courseChapterInfo.getBanner())
                .setBannerTitles(list)
                .start();
    }

    @Override
    protected CourseChapterContract.AbstractCourseChapterPresenter onCreatePresenter() {
        return new CourseChapterPresenter(this);
    }

    @Override
    public void showFullPdf(String url) {
    }

}
