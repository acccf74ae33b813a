/*
 * Shows one course's detail page and drives it from presenter callbacks. processLogic reads the
 * course id from the intent and asks the presenter for course info; the presenter then calls back
 * the show* methods to fill the header, price, buttons and a tabbed lower area whose tabs depend
 * on the course kind. Label clicks, login events and buy-success events on the RxBus reload or
 * extend that state. A PDF preview started for a result sets a flag that the next onResume
 * consumes to rebind. Play, buy and offline countdown events are routed back to the presenter, and
 * chapter highlighting goes to the outline tab.
 */
package com.baijiayun.weilin.module_course.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.BasicLoginHelper;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.dialog.WxQQBottomDialog;
import com.baijiayun.common_down.config.BjyPlayDownConfig;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.adapter.CourseLabelAdapter;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CourseInfoBean;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.bean.DatumBean;
import com.baijiayun.weilin.module_course.call.IPdfFullScreenDelegate;
import com.baijiayun.weilin.module_course.call.IVideoPlayDelegate;
import com.baijiayun.weilin.module_course.fragment.CourseOutFragment;
import com.baijiayun.weilin.module_course.fragment.CourseRelativeFragment;
import com.baijiayun.weilin.module_course.fragment.CourseServiceDatumFragment;
import com.baijiayun.weilin.module_course.mvp.contract.CourseInfoContract;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseInfoPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.adapter.CommonShopAdapter;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.bean.CourseLabelBean;
import www.baijiayun.module_common.comment.ui.CommentFragment;
import www.baijiayun.module_common.banner.BannerImageLoader;
import www.baijiayun.module_common.helper.StudyReporter;
import www.baijiayun.module_common.helper.VideoLauncher;
import www.baijiayun.module_common.helper2.IconSpanUtil;
import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;
import www.baijiayun.module_common.template.shopdetail.DetailActivity;
import www.baijiayun.module_common.webview.RichTextFragment;

/**
 * Detail screen reached through the "/course/info" route with a "course_id" string extra; the
 * inherited DetailActivity supplies the tab layout, player, bottom buy bar and countdown timer
 * that these overrides fill in.
 */
@Route(path = "/course/info")
public class CourseInfoActivity extends DetailActivity<CourseInfoContract.CourseInfoPresenter> implements CourseInfoContract.CourseInfoView, IVideoPlayDelegate, IPdfFullScreenDelegate {
    /**
     * Course id of the label currently marked as selected; set from the label list on load and
     * replaced when a label is clicked.
     */
    private int mClassifyId;
    /**
     * Course id from the launching intent; label clicks reload with another id but never overwrite
     * this field.
     */
    private String courseId;
    private TextView mDescTxt;
    private Banner mBanner;
    private TextView mTitleTxt;
    private TextView mStoreDescTv;
    private TextView mSubTitleTxt;
    private LinearLayout mLlCourseRl;
    private RecyclerView mCourseRelaRl;
    private RecyclerView mCourseLabelRl;
    /**
     * Extra header texts: the advance-sale final payment window, the offline countdown and the
     * group-buy count.
     */
    private TextView mSubDescTv, mOfflineTimeTv, groupCountTv;
    LinearLayout courseTeacherLayout;
    /**
     * Dialog for joining the course's QQ or WeChat group; its content comes from the loaded course
     * info and it opens after a buy succeeds.
     */
    private WxQQBottomDialog bottomDialog;
    /**
     * Outline tab, created only by showFullCourseDetail; null for other course kinds.
     */
    private CourseOutFragment outlineFragment;

    CommonShopAdapter courseRealAdapter;
    CourseLabelAdapter courseLabelAdapter;
    /**
     * Course info of the last load; getRecommendShop reads it, so it must be set by
     * showCommonCourseInfo first.
     */
    private CourseInfoBean info;
    /**
     * Courseware tab, created only by showFullCourseDetail; receives the PDF preview result.
     */
    private Fragment datumFragment;
    /**
     * Set when the PDF preview returns, so the next onResume calls rebind exactly once.
     */
    private boolean showRebind;

    @Override
    protected CourseInfoPresenter onCreatePresenter() {
        return new CourseInfoPresenter(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.course_course_detail;
    }

    @Override
    protected int getTopLayoutRes() {
        return R.layout.course_layout_course_info_top;
    }

    /**
     * Binds the header views and both horizontal lists; must run before registerListener, which
     * attaches listeners to the adapters and the dialog created here.
     */
    @Override
    protected void initTopLayout() {
        mTitleTxt = findViewById(R.id.title_txt);
        mSubTitleTxt = getViewById(R.id.subtitle_txt);
        mStoreDescTv = getViewById(R.id.tv_store_desc);
        courseTeacherLayout = getViewById(R.id.ll_course_teacher);
        mBanner = getViewById(R.id.banner);
        groupCountTv = getViewById(R.id.tv_group_count);
        mLlCourseRl = findViewById(R.id.ll_course_rl);
        mCourseRelaRl = findViewById(R.id.course_rela_rl);
        mCourseLabelRl = findViewById(R.id.course_label_rel);
        bottomDialog = new WxQQBottomDialog(this);
        courseRealAdapter = new CommonShopAdapter(this);
        courseLabelAdapter = new CourseLabelAdapter(this);
        mCourseRelaRl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCourseLabelRl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Label items are separated by a 10dp white divider line.
        mCourseLabelRl.addItemDecoration(new CommonLineDividerDecoration(this, LinearLayoutManager.HORIZONTAL).setLineColor(getResources().getColor(R.color.white)).setLineWidthDp(10));
        mCourseRelaRl.setAdapter(courseRealAdapter);
        mCourseLabelRl.setAdapter(courseLabelAdapter);
        mDescTxt = getViewById(R.id.desc_txt);
        mSubDescTv = getViewById(R.id.sub_desc_txt);
        priceTv = getViewById(R.id.tv_price);
        priceLayout = getViewById(R.id.common_tv_price_layout);
        priceSymbolTv = getViewById(R.id.tv_price_symbol_top);
        priceTv.setTextColor(ContextCompat.getColorStateList(this, R.color.common_can_free_price));
        originPriceTv = getViewById(R.id.tv_origin_price);
        // Strikes through the original price so it reads as the price before discount.
        originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mOfflineTimeTv = getViewById(R.id.tv_offline_time);
        // The banner autoplays and moves to the next image every 3000 ms.
        mBanner.setBannerStyle(0).setImageLoader(new BannerImageLoader()).setBannerAnimation(Transformer.Default).isAutoPlay(true).setIndicatorGravity(6).setDelayTime(3000);
    }

    /**
     * Used both as the RxOrderMessage action type that means a purchase finished and as the
     * request code of the PDF preview activity.
     */
    private static final int REQUEST_CODE_RIGHT = 333;

    @Override
    protected void registerListener() {
        super.registerListener();
        // A finished order with action type 333 tells the presenter the purchase succeeded and
        // then opens the group dialog.
        RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, new Consumer<RxOrderMessage>() {
            @Override
            public void accept(RxOrderMessage rxOrderMessage) throws Exception {
                if (rxOrderMessage.getActionType() == REQUEST_CODE_RIGHT) {
                    mPresenter.handleBuySuccess(PhoneUtils.newInstance().getIMEI(CourseInfoActivity.this));
                    bottomDialog.show();
                }
            }
        });

        // Only a login event of type 1002 reloads the page, using the intent's course id rather
        // than a label's id.
        RxBus.getInstanceBus().registerRxBus(this, RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) throws Exception {
                if (rxLoginBean.getLoginType() == 1002) {
                    mPresenter.getCourseInfo(courseId, PhoneUtils.newInstance().getIMEI(CourseInfoActivity.this));
                }
            }
        });

        // Related items open either another course page or a book page, chosen by the item's
        // isBook flag.
        courseRealAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CommonShopItem>() {
            @Override
            public void onItemClick(int position, View view, CommonShopItem item) {
                if (!item.isBook()) {
                    ARouter.getInstance()
                            .build("/course/info")
                            .withString("course_id", String.valueOf(item.getId()))
                            .navigation();
                } else {
                    ARouter.getInstance().build("/books/detail")
                            .withInt("extra_id", item.getId())
                            .navigation();
                }

            }
        });

        // Clicking a label loads that label's course into this same screen and moves the checked
        // mark onto it.
        courseLabelAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CourseLabelBean>() {
            @Override
            public void onItemClick(int position, View view, CourseLabelBean courseLabelBean) {
                if (null != courseLabelBean) {
                    mClassifyId = courseLabelBean.getCourseid();
                    refreshCurrentPage(String.valueOf(mClassifyId));
                    notifyAdapter();
                }
            }
        });
        bottomDialog.setListener(new WxQQBottomDialog.QQWXOnclickListener() {
            @Override
            public void qqOnclick(String qqNumber, String qqKey) {
                BasicLoginHelper.joinQQGroup(CourseInfoActivity.this, qqNumber, qqKey);
            }

            @Override
            public void wxOnclick(String wxQrCode) {
                // Integer.MIN_VALUE for both sizes asks Glide for the image at its original size,
                // so the saved QR code is not scaled.
                Glide.with(CourseInfoActivity.this).load(wxQrCode).asBitmap().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        // The QR image is saved before the scanner is opened, so it is already
                        // stored when the scan screen starts.
                        if (null != bitmap) {
                            BasicLoginHelper.saveIMG(CourseInfoActivity.this, bitmap);
                            BasicLoginHelper.toWeChatScanDirect(CourseInfoActivity.this);
                        }
                    }

                });
            }
        });
    }

    /***
     *  刷新当前页面
     * @param currentClassifyId
     */
    private void refreshCurrentPage(String currentClassifyId) {
        // Reuses the normal load path with a label's course id; the courseId field stays
        // unchanged.
        mPresenter.getCourseInfo(currentClassifyId, PhoneUtils.newInstance().getIMEI(this));
    }

    /**
     * Marks exactly the labels whose course id equals mClassifyId as checked with isLabel 1 and
     * resets every other label to 0, then redraws. With labels for courses 10, 11 and 12 and
     * mClassifyId 11, only the middle one ends up checked.
     */
    private void notifyAdapter() {
        List<CourseLabelBean> datas = courseLabelAdapter.getItems();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getCourseid() == mClassifyId) {
                datas.get(i).setChecked(true);
                datas.get(i).setIsLabel(1);
            } else {
                datas.get(i).setChecked(false);
                datas.get(i).setIsLabel(0);
            }
        }
        courseLabelAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onJoinGroup(int groupId) {
        mPresenter.joinGroup(groupId);
    }

    @Override
    public void playVideo(BjyTokenData token, CoursePeriodsItem videoUrl) {
        // 类型 5、8 使用页内播放器
        if (videoUrl.getCoursePeriodsType() == 5 || videoUrl.getCoursePeriodsType() == 8) {
            mBanner.setVisibility(View.GONE);
            // Only this branch uses the in-page player; the token's video id must be a numeric
            // string or parseLong throws NumberFormatException.
            initPlayer(Long.parseLong(token.getVideo_id()), token.getToken());
            StudyReporter.reportEnter(videoUrl.getPeriodsId());
        } else {
            // Other period types open the separate video screen with the period's title, chapter
            // and the current course type.
            VideoLauncher.launchVideo(token, videoUrl.getPeriodsTitle(), mCourseType, videoUrl.getPeriodsId(), videoUrl.getChapterId());
        }
    }

    @Override
    public void SuccessBjyToken(BjyTokenData token, String videoId) {
        // The title is passed as null, and the chapter comes from the token itself.
        VideoLauncher.launchVideo(token, null, mCourseType, videoId, token.getCourseChapterId());
    }

    @Override
    public void setCourseType(int type) {
        mCourseType = type;
    }

    /**
     * Course type reported by the presenter; it decides usePlayer, shouldShowSalesLayout and the
     * type passed when launching video.
     */
    private int mCourseType = 0;

    @Override
    protected boolean usePlayer() {
        // The embedded player is used for every course type except 1.
        return mCourseType != 1;
    }

    @Override
    public void showCourseStoreNum(int stock) {
        mStoreDescTv.setVisibility(View.VISIBLE);
        mStoreDescTv.setText(getString(R.string.course_store_num, stock));
    }

    @Override
    public void showPublicStoreNum(int stock) {
        mStoreDescTv.setVisibility(View.VISIBLE);
        mStoreDescTv.setText(getString(R.string.course_public_num, stock));
    }

    @Override
    public void showLiveDesc(String startTime, int periodsNumber, int visitorCount) {
        mDescTxt.setText(getString(R.string.course_live_desc, startTime, periodsNumber));
        // A missing start time (null or shorter than 2 characters) replaces the live text set just
        // above by the text that shows only the period count.
        if (startTime == null || startTime.length() < 2) {
            mDescTxt.setText(getString(R.string.course_other_desc, periodsNumber));
        }
    }

    @Override
    public void showOtherDesc(int periodsNubmer, int visitorCount) {
        mDescTxt.setText(getString(R.string.course_other_desc, periodsNubmer));

    }

    @Override
    public void showPublicDescView(String numberStr, int visitorCount) {
        mDescTxt.setText(getString(R.string.course_public_desc, numberStr));
    }

    @Override
    public void showSubTitle(String subTitle) {
        mSubTitleTxt.setVisibility(View.VISIBLE);
        mSubTitleTxt.setText(subTitle);
    }

    @Override
    public void showRegisterButton() {
        // The two true flags are forwarded to the base class's setBottomBuyTxt; the study and
        // enter buttons call the shorter overload.
        setBottomBuyTxt(R.string.course_join_study, true, true);
    }

    @Override
    public void showBuyButton() {
        setBottomBuyTxt(R.string.course_buy_now, true, true);
    }

    @Override
    public void showFreeTakeButton() {
        setBottomBuyTxt(R.string.course_study_now, true, true);
    }

    @Override
    public void showStudyButton() {
        setBottomBuyTxt(R.string.course_study_now);
    }

    @Override
    public void showEnterButton() {
        setBottomBuyTxt(R.string.course_entry_class);
    }

    @Override
    public void showWatchButton() {
        setBottomBuyTxt(R.string.course_watch_now, true);
    }

    @Override
    public void showSoldOutButton() {
        // Sold-out disables the buy text and also hides the currency symbol next to the price.
        setBottomBuyTxt(R.string.common_sold_out, false);
        priceSymbolTv.setVisibility(View.GONE);
    }

    @Override
    public void showSpellCount(int count) {
        groupCountTv.setText(getString(R.string.common_group_count_format, count));
        groupCountTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLowerButton() {
        // A removed course hides every price and sales widget and the countdown before showing a
        // disabled status text.
        hideBottomPriceAndSaleNum();
        priceTv.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        originPriceTv.setVisibility(View.GONE);
        priceSymbolTv.setVisibility(View.GONE);
        hideOfflineTime();
        hideSaleLayout();
        setBottomBuyTxt(R.string.course_states_lower, false);
    }

    @Override
    public boolean canRepeatBuy() {
        // Always false, so the base class is told this course cannot be bought again.
        return false;
    }

    @Override
    public void showPayedAdvance(AdvanceSaleBean data) {
        setBottomBuyTxt(R.string.common_payed_bargain, false);
    }

    @Override
    public void showUnPayAdvance(AdvanceSaleBean advanceSaleBean) {
        // The deposit button shows the advance sale's bargain price as its amount.
        setBottomBuyTxt(R.string.common_pay_bargain, advanceSaleBean.getBargain_price(), true);
    }

    @Override
    protected boolean shouldShowSalesLayout() {
        // The sales layout is shown for every course type except 7.
        return mCourseType != 7;
    }

    @Override
    public void showCourseDetail() {
        // Page index 1 selects the second tab of the lower area.
        selectPage(1);
    }

    @Override
    public void showCommonCourseInfo(CourseDetailBean detailBean) {
        // Keeps the info for later getRecommendShop calls and fills the group dialog before it can
        // be shown.
        info = detailBean.getInfo();

        bottomDialog.setDesc(info.getDesc());
        bottomDialog.setQrCode(info.getQrCode());
        bottomDialog.setType(info.getAssisType());
        bottomDialog.setQqNum(info.getQqNum());
        bottomDialog.setQqKey(info.getQqKey());
        // 课程信息
        List<String> imgaes = new ArrayList<>();
        // Banner titles are built in the same order as the banner images, so title i labels image
        // i.
        for (int i = 0; i < detailBean.getBanner().size(); i++) {
            imgaes.add(detailBean.getBanner().get(i).getTitle());
        }

        mBanner.setImages(detailBean.getBanner()).setBannerTitles(imgaes).start();
        //显示优惠券
        boolean isHasCoupon = false;
        // A coupon badge is shown only when the coupon list is non-empty and the course type is
        // not 4.
        if (detailBean.getCouponList() != null && detailBean.getCouponList().size() > 0 && info.getCourse_type() != 4) {
            isHasCoupon = true;
        }
        IconSpanUtil.setIconText(this, info.getTitle(), info.getIs_has_spell(), isHasCoupon ? 1 : 0, info.getIs_has_advance(), info.isDiscount(), info.getCourse_type(), mTitleTxt, info.isUnion());
        final List<CourseDetailBean.TeachersBean> teachers = detailBean.getTeachers();
        // At most three teachers are shown. With five teachers and four child views, children 0 to
        // 2 show names 0 to 2 and child 3 is hidden; with fewer child views than teachers, only
        // that many names appear.
        int showCount = teachers.size() > 3 ? 3 : teachers.size();
        courseTeacherLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < courseTeacherLayout.getChildCount(); i++) {
            View child = courseTeacherLayout.getChildAt(i);
            if (i < showCount) {
                child.setVisibility(View.VISIBLE);
                ((TextView) child).setText(teachers.get(i).getTeacher_name());
                // The tag holds the child's index, so the shared click code can find the matching
                // teacher in the final list.
                child.setTag(i);
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) v.getTag();
                        ARouter.getInstance()
                                .build("/teacher/teacherdetail")
                                .withString("teacher_id", String.valueOf(teachers.get(pos).getTeacher_id()))
                                .navigation();
                    }
                });
            } else {
                child.setVisibility(View.GONE);
            }
        }
        // A zero offline time or an advance sale hides the countdown; with an advance sale the sub
        // text instead shows the final payment start and end, both formatted as yyyy.MM.dd HH:mm.
        if (info.getOff_line_time() == 0 || info.hasAdvance()) {    //不需要显示下架倒计时
            hideOfflineTime();
            if (info.hasAdvance()) {
                mSubDescTv.setVisibility(View.VISIBLE);
                String start = TimeUtils.getDateToString(info.getAdvanceSale().getFinal_start_time(), "yyyy.MM.dd HH:mm");
                String end = TimeUtils.getDateToString(info.getAdvanceSale().getFinal_end_time(), "yyyy.MM.dd HH:mm");
                mSubDescTv.setText(getString(R.string.common_advance_final_pre, start, end));
            }
        } else {
            // Starts the inherited timer, whose ticks reach countDown below and ask the presenter
            // for the remaining offline time.
            startCountDown();
        }
        // 相关商品
        courseRealAdapter.setType(1);
        List<CommonShopItem> list = detailBean.getInfo().getRelativeShop();
        if (list != null && list.size() > 0) {
            mLlCourseRl.setVisibility(View.VISIBLE);
            courseRealAdapter.addAll(list, true);
        }
        List<CourseLabelBean> listClassfily = detailBean.getLabelList();
        // If several labels have isLabel 1, the last one decides mClassifyId, though each of them
        // is marked checked.
        for (int i = 0; listClassfily != null && i < listClassfily.size(); i++) {
            if (listClassfily.get(i).getIsLabel() == 1) {
                mClassifyId = listClassfily.get(i).getCourseid();
                listClassfily.get(i).setChecked(true);
            }
        }
        if (listClassfily != null && listClassfily.size() > 0) {
            courseLabelAdapter.addAll(listClassfily, true);
        }

    }

    @Override
    public void showSingleCourseDetail(String detailsUrl) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("课程详情");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RichTextFragment.newInstance(detailsUrl));
        setBottomLayout(tabTitles, fragments);
    }

    @Override
    public void showDoubleCourseDetail(String desc, int courseId) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("课程详情");
        tabTitles.add("课程评论");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RichTextFragment.newInstance(desc));
        // The comment tab uses the int parameter, so it follows the course currently displayed.
        fragments.add(CommentFragment.newInstance(String.valueOf(courseId), 1));
        setBottomLayout(tabTitles, fragments);
    }

    @Override
    public void showFullCourseDetail(List<CourseDetailBean.ListBean> courseList, CourseInfoBean info, List<DatumBean> dumbs) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("课程详情");
        tabTitles.add("课程大纲");
        tabTitles.add("课件下载");
        tabTitles.add("课程评论");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RichTextFragment.newInstance(info.getAppDetailUrl()));
        outlineFragment = CourseOutFragment.newInstance(courseList, info);
        fragments.add(outlineFragment);
        // The course id in info must be numeric, or parseInt throws NumberFormatException.
        datumFragment = CourseServiceDatumFragment.newInstance(true, Integer.parseInt(info.getCourseId()), info.getCourseName(), info.getCourseCover(), true);
        fragments.add(datumFragment);
        // The comment tab follows the course displayed, which a label may have changed.
        fragments.add(CommentFragment.newInstance(info.getCourseId(), 1));
        setBottomLayout(tabTitles, fragments);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Collapsing the header by scrolling is turned off while the outline tab is
                // selected and turned back on for every other tab.
                mCoordinatorTabLayout.setScrollEnable(position != 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showSystemCourseDetail(List<CourseItem> relaCourseList, String descUrl) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("课程详情");
        tabTitles.add("关联课程");
        tabTitles.add("课程评论");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RichTextFragment.newInstance(descUrl));
        fragments.add(CourseRelativeFragment.newInstance(relaCourseList));
        // Uses the courseId field, the intent's id, rather than an id taken from the loaded info.
        fragments.add(CommentFragment.newInstance(courseId, 1));
        setBottomLayout(tabTitles, fragments);
    }

    @Override
    public void showFullPdf(String pdfTitle) {
        Intent intent = new Intent(this, PdfPreviewActivity.class);
        intent.putExtra("title", pdfTitle);
        // Started for a result with code 333, so onActivityResult forwards the result to the
        // courseware tab and flags a rebind.
        startActivityForResult(intent, REQUEST_CODE_RIGHT);
        // Readies the player to resume once the preview screen closes.
        prepareToReplay();
    }

    /**
     * Scroll flag 1 alone lets the collapsing toolbar scroll away but not re-enter early;
     * openScroll's 5 adds the enter-always flag.
     */
    public void lockScroll() {
        ((AppBarLayout.LayoutParams) mCoordinatorTabLayout.mCollapsingToolbarLayout.getLayoutParams())
                .setScrollFlags(1);
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        // Configures video download to the path from getVideoDownLoadPath, with the fixed numeric
        // id passed to setBjyId.
        new BjyPlayDownConfig.Builder()
                .with(this)
                .setFilePath(getVideoDownLoadPath())
                .setBjyId(33177992)
                .builder();
    }

    public void openScroll() {
        ((AppBarLayout.LayoutParams) mCoordinatorTabLayout.mCollapsingToolbarLayout.getLayoutParams())
                .setScrollFlags(5);
    }

    /**
     * Prefers the app-specific "VideoFiles" directory on external storage. If that is unavailable
     * and storage is mounted, falls back to a fixed path under the public external storage;
     * otherwise the result is null.
     */
    public String getVideoDownLoadPath() {
        String downloadPath = null;
        File folder = getExternalFilesDir("VideoFiles");
        if (folder != null) {
            downloadPath = folder.getAbsolutePath();
        }
        if (TextUtils.isEmpty(downloadPath) && "mounted".equals(Environment.getExternalStorageState())) {
            downloadPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.baijiayun.www.app/cache/VideoFiles/";
        }
        return downloadPath;
    }

    @Override
    public void showOfflineTime(int day, int hours, int minute, int second) {
        // Fills the countdown text with days, hours, minutes and seconds as computed by the
        // presenter.
        mOfflineTimeTv.setText(getString(R.string.course_offline_desc, day, hours, minute, second));
    }

    TextView originPriceTv, priceSymbolTv, priceTv;
    private LinearLayout priceLayout;

    @Override
    public void showSamplePrice(long price) {
        showPrice(price);
        originPriceTv.setVisibility(View.GONE);
    }

    /**
     * showPrice first hides the original price, which is then shown only for a non-zero
     * originPrice. A sale price of 0 with a non-zero original shows the free text next to the
     * struck-through original.
     */
    @Override
    public void showDoublePrice(long salePrice, long originPrice) {
        showPrice(salePrice);
        if (originPrice != 0) {
            originPriceTv.setText(getString(R.string.common_underline_price_format, PriceUtil.getCommonPrice(originPrice)));
            originPriceTv.setVisibility(View.VISIBLE);
        } else {
            originPriceTv.setVisibility(View.GONE);
        }
    }

    /**
     * A zero price hides the symbol, disables the text and shows the free label; any other price
     * shows the symbol and the amount formatted by PriceUtil.
     */
    private void showPrice(long price) {
        if (price == 0) {
            priceSymbolTv.setVisibility(View.GONE);
            priceTv.setEnabled(false);
            priceTv.setText(R.string.common_price_free_now);
        } else {
            priceSymbolTv.setVisibility(View.VISIBLE);
            priceTv.setEnabled(true);
            priceTv.setText(getString(R.string.common_price_format, PriceUtil.getCommonPrice(price)));
        }
        originPriceTv.setVisibility(View.GONE);
    }

    @Override
    protected List<CommonShopItem> getRecommendShop() {
        List<CommonShopItem> list = new ArrayList<>();
        // Drops related items that are in an advance sale or have group buying, keeping the rest
        // in order.
        for (CommonShopItem item : info.getRelativeShop()) {
            if (!item.isAdance() && !item.isHasSpell()) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected void countDown() {
        // Each inherited timer tick passes the current time to the presenter, which answers
        // through showOfflineTime or hideOfflineTime.
        super.countDown();
        mPresenter.updateOfflineTime(System.currentTimeMillis());
    }

    @Override
    public void showContent() {
        multipleStatusView.showContent();
    }

    @Override
    public void hideOfflineTime() {
        mOfflineTimeTv.setVisibility(View.GONE);
    }

    @Override
    protected void buyClick() {
        mPresenter.handleBuyClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The PDF preview result only sets the rebind flag and reaches the courseware tab when
        // that tab exists.
        if (requestCode == REQUEST_CODE_RIGHT) {
            showRebind = true;
            if (null != datumFragment) {
                datumFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        courseId = getIntent().getStringExtra("course_id");
        // 是否使用过滤数据
        boolean useMix = getIntent().getBooleanExtra("course_use_filter", true);
        mPresenter.initUseFilter(useMix);
        mPresenter.getCourseInfo(courseId, PhoneUtils.newInstance().getIMEI(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so the flag set there is cleared and acted on in
        // the onResume that follows the return.
        if (showRebind) {
            showRebind = false;
            rebind();
        }
    }

    @Override
    protected void handleVideoChapterHighLight(String videoUrl) {
        // Highlighting is skipped until the outline tab exists and is attached, so other course
        // kinds and early calls do nothing.
        if (null != outlineFragment && outlineFragment.isAdded()) {
            outlineFragment.highLightChapter(videoUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
