/*
 * Drives the my-courses screen. It switches between a login prompt and a status view depending on
 * whether a user is signed in, asks MyLearnPresenter for the learning list, and renders the
 * presenter's callbacks as loading, error, no-network, empty or content states. Course categories
 * become pages of a ViewPager bound to a TabLayout, while today's courses appear as a horizontal
 * strip of time keys that selects what a vertical list of live items shows. todayCourse and
 * timeList are filled by showTodayCourse and read later by the time-strip click handler.
 * registerListener wires the top-bar menu popup, a one-time tip popup, the calendar shortcuts and
 * RxBus events that re-check login or reload the list.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.SharedPrefsUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxBean;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.rxbus.taskBean.RxMessageBean;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.adapter.MyLearnRecordAdapter;
import com.baijiayun.weilin.module_main.adapter.TodayLiveAdapter;
import com.baijiayun.weilin.module_main.adapter.TodayLiveTimeAdapter;
import com.baijiayun.weilin.module_main.bean.CourseClassifyBean;
import com.baijiayun.weilin.module_main.bean.LiveItemBean;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.baijiayun.weilin.module_main.mvp.contract.MyLearnContract;
import com.baijiayun.weilin.module_main.mvp.presenter.MyLearnPresenter;
import com.baijiayun.weilin.module_main.ui.LearnCalendarActivity;
import com.baijiayun.weilin.module_main.ui.MainActivity;
import com.baijiayun.weilin.module_main.ui.MyLearnDeletedActivity;
import com.baijiayun.weilin.module_main.ui.MyLearnExpiredActivity;
import com.baijiayun.weilin.module_main.ui.MyLearnWastedActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.LinkedHashTreeMap;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.baijiayun.module_common.webview.LoginRequiredFragment;
import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.VideoLauncher;
import www.baijiayun.module_common.widget.TipsPopupWindow;

/**
 * 我的课程页
 */
@Route(path = "/main/mylearn")
public class MyLearnFragment extends LoginRequiredFragment<MyLearnPresenter> implements MyLearnContract.MyLearnView {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MultipleStatusView mMultipleStatusView;
    private LinearLayout mNoLoginLayout;
    private TextView mLoginTxt;
    private Toolbar toolbar;
    private TopBarView mTopBarView;
    private MyLearnRecordAdapter mAdapter;

    /**
     * Chooses the visible layer from the current user: when signed in it hides the login prompt,
     * shows the status view and starts a list fetch; when signed out it only swaps visibility and
     * fetches nothing. RxBus handlers call it again after login-related events.
     */
    private void initLoginView() {
        if (UserLoginManager.getInstance().getCurrentUser() != null) {
            mNoLoginLayout.setVisibility(View.GONE);
            mMultipleStatusView.setVisibility(View.VISIBLE);
            mPresenter.getLearnList();
        } else {
            mNoLoginLayout.setVisibility(View.VISIBLE);
            mMultipleStatusView.setVisibility(View.GONE);
        }
    }

    private FrameLayout emptyTv;
    private FrameLayout emptyFl;
    private TextView allCourseTv;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    TipsPopupWindow dialog;

    private TextView todayCourseCountTv;
    private View todayCourseDivider;
    private TextView learnCalendarTv;
    private ImageView emptyIv;
    private TextView learnEmptyTv;
    private RecyclerView todayLiveTimeRecyclerView;
    private RecyclerView todayLiveRecyclerView;
    private TodayLiveTimeAdapter todayLiveTimeAdapter;
    private TodayLiveAdapter todayLiveAdapter;
    private ImageView refreshIV;

    private PopupWindow popupWindow;
    /**
     * 无课程时不弹出提示框
     */
    private boolean isHideTipDialog = false;
    private LinearLayout mRootView;

    /**
     * Views inside main_layout_my_learn exist only after setContentViewResId installs that layout
     * in the status view, so every lookup of them must stay after that call.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.main_mylearn_layout);
        mMultipleStatusView = getViewById(R.id.multiplestatusview);
        mNoLoginLayout = getViewById(R.id.no_login_layout);
        mLoginTxt = getViewById(R.id.login_txt);
        mTopBarView = getViewById(R.id.top_bar_view);
        mRootView = getViewById(R.id.fragment_root);
        mMultipleStatusView.setContentViewResId(R.layout.main_layout_my_learn);
        emptyIv = (ImageView) findViewById(R.id.iv_empty);
        learnEmptyTv = (TextView) findViewById(R.id.tv_learn_empty);
        emptyFl = (FrameLayout) findViewById(R.id.fl_learn_empty);
        learnCalendarTv = (TextView) findViewById(R.id.tv_learn_calendar);
        allCourseTv = (TextView) findViewById(R.id.all_course_tv);
        refreshIV = (ImageView) findViewById(R.id.refresh_iv);
        refreshIV.setVisibility(View.VISIBLE);//默认展示
        todayCourseCountTv = (TextView) findViewById(R.id.tv_today_course_count);
        todayCourseDivider = findViewById(R.id.today_course_divider);
        todayLiveTimeRecyclerView = (RecyclerView) findViewById(R.id.today_live_time_recyclerView);
        todayLiveRecyclerView = (RecyclerView) findViewById(R.id.today_live_recyclerView);
        // The time strip scrolls horizontally and the live list vertically; both adapters are
        // created once here and refilled later with addAll.
        todayLiveTimeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        todayLiveRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        todayLiveRecyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity, LinearLayoutManager.VERTICAL, false)
                .setLineWidthDp(1)
                .setLineColor(ContextCompat.getColor(mActivity, R.color.common_line_color2)));
        todayLiveRecyclerView.setPadding(0, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10));
        todayLiveAdapter = new TodayLiveAdapter(mActivity);
        todayLiveRecyclerView.setAdapter(todayLiveAdapter);
        todayLiveTimeAdapter = new TodayLiveTimeAdapter(mActivity);
        todayLiveTimeRecyclerView.setAdapter(todayLiveTimeAdapter);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = (ViewPager) findViewById(R.id.vp);

        // Runs last because it touches mNoLoginLayout and mMultipleStatusView and may call the
        // presenter, so those must already be looked up.
        initLoginView();
        statusBar = findViewById(R.id.status_bar);
    }


    /**
     * 我的课程弹窗
     */
    private void showMyLearnPopupWindow() {

        // The popup is built once and reused, so the click listeners below are attached only on
        // the first call.
        if (popupWindow == null) {
            View view = View.inflate(mActivity, R.layout.main_layout_popup_my_learn, null);
            // The 75x92 dp size given to the constructor is replaced at once by MATCH_PARENT in
            // both directions, so the popup covers the screen.
            popupWindow = new PopupWindow(view, DensityUtil.dp2px(75), DensityUtil.dp2px(92));
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // Focusable and outside-touchable are set together with a background drawable so a
            // touch outside the content dismisses the window.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Because the inflated view fills the window, a tap anywhere that is not one of the
            // entries below closes the popup.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            //已删除
            view.findViewById(R.id.tv_deleted).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, MyLearnDeletedActivity.class);
                    // Started for result so onActivityResult can reload the list when this screen
                    // returns RESULT_OK.
                    startActivityForResult(intent, REQ_REVERT_COURSE);
                    popupWindow.dismiss();
                }
            });

            //过期课程
            view.findViewById(R.id.tv_expired).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, MyLearnExpiredActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            });

            //作废课程
            view.findViewById(R.id.tv_waste).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, MyLearnWastedActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            });
        }

        // Each call toggles the popup: a second tap on the top-bar button closes it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored under the top bar's right image button, shifted 10 dp left and 4 dp up.
            popupWindow.showAsDropDown(mTopBarView.getRightImageButton(), -DensityUtil.dp2px(10), -DensityUtil.dp2px(4));
        }
    }

    /**
     * 展示第一次进入弹框
     */
    private void showTipsDialog() {

        // Set by showBottomNoData and cleared by dataSuccess, so no tip appears while the empty
        // placeholder page is shown.
        if (isHideTipDialog) {
            return;
        }

        // The listener only records itself into layoutListener; it is added once.
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layoutListener = this;
                }
            };
            allCourseTv.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        //第一次进入显示dialog标识
        String isShowTipDialogFlag = SharedPrefsUtil.getValue(getApplicationContext(), "showTipsFragment", "showDialog", "");
        // A fresh TipsPopupWindow is built on every call, so the dismiss callback is attached to
        // this instance only.
        dialog = new TipsPopupWindow(getActivity());
        dialog.setTexts("课程没丢，全部在这～", "好的");
        // getHeight returns 0 before layout, so the tip is skipped until allCourseTv has been laid
        // out taller than 20 px.
        if (allCourseTv.getHeight() > 20) {
            //标识为空，则打开以下弹框popupwindow
            if ("".equals(isShowTipDialogFlag)) {
                dialog.showAtView(allCourseTv, false);
                // The root layout is made non-clickable while the tip is showing.
                mRootView.setClickable(false);
                //标记为已显示
                SharedPrefsUtil.putValue(getApplicationContext(), "showTipsFragment", "showDialog", "0x0000");
            }
        }
        // The bottom menu is disabled only when the tip actually opened; otherwise the dialog is
        // never shown and the callback below never runs.
        if (dialog.isShowing()) {
            //使底部菜单不能点击
            ((MainActivity) mActivity).setEnable(false);
            ((MainActivity) mActivity).setDisableAllClick(true);
        }
        // Both are undone on dismiss.
        dialog.setDismissCallback(new TipsPopupWindow.DismissCallback() {
            @Override
            public void onDismissCallback() {
                ((MainActivity) mActivity).setDisableAllClick(false);
                ((MainActivity) mActivity).setEnable(true);
            }
        });
    }

    /**
     * Builds one MyLearnListFragment per category, with the category name as tab title, so pages
     * and tabs stay in the order of classifyBeans.
     */
    @Override
    public void dataSuccess(List<CourseClassifyBean> classifyBeans) {
        mMultipleStatusView.showContent();
        // Re-enables the first-entry tip now that real course pages exist.
        isHideTipDialog = false;
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (CourseClassifyBean bean : classifyBeans) {
            fragments.add(MyLearnListFragment.newInstance(bean.getClassifyId(), true));
            titles.add(bean.getClassifyName());
        }
        // The pager adapter is rebuilt on every successful load and uses the child fragment
        // manager, since the pages are nested inside this fragment.
        CommonPagerAdapter serviceOrdersAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(serviceOrdersAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Request codes checked in onActivityResult; only REQ_REVERT_COURSE is passed to
     * startActivityForResult in this class.
     */
    public static final int REQ_CHAPTER = 21;
    public static final int REQ_REVERT_COURSE = 23;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For example a request code of 23 with RESULT_OK reloads the list, while 23 with
        // RESULT_CANCELED or any other request code leaves it as is.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQ_CHAPTER || requestCode == REQ_REVERT_COURSE)) {
            refresh();
        }
        // The superclass is still called for every result, so results meant for other handlers
        // keep flowing.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    /**
     * Returning true makes the base class treat this as a lazy fragment, which is why the destroy
     * hook is onDestroyViewLazy.
     */
    @Override
    public boolean isLazyFragment() {
        return true;
    }


    @Override
    protected MyLearnPresenter onCreatePresenter() {
        return new MyLearnPresenter(this);
    }


    /**
     * Reloads through the presenter, which answers through the view callbacks below.
     */
    public void refresh() {
        mPresenter.getLearnList();
    }


    /**
     * All listeners and RxBus subscriptions are registered with this fragment as owner; they rely
     * on the views found in initView.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        mTopBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 goes back, action 4 opens the menu popup; any other action is ignored.
                if (action == 2) {
                    getActivity().onBackPressed();
                } else if (action == 4) {
                    if (isLogin()) {
                        showMyLearnPopupWindow();
                        // The tip is shown only when MainActivity reports tab position 1 as
                        // current; signed-out users are sent to one-key login instead.
                        if (((MainActivity) getActivity()).getTabPosition() == 1) {
                            showTipsDialog();
                        }
                    } else {
                        OneKeyLoginHelper.startLogin();
                    }
                }
            }
        });
        // A bean with key main_tab_position and value 1 also triggers the tip, so it can appear
        // when the tab is switched to, not only from the top bar.
        RxBus.getInstanceBus().registerRxBus(this, RxBean.class, new Consumer<RxBean>() {
            @Override
            public void accept(RxBean bean) throws Exception {
                if (bean == null) {
                    return;
                }

                if (bean.getKey().equals("main_tab_position") && bean.getValue().equals("1") ) {
                    showTipsDialog();
                }
            }
        });

        // Both the count text and the calendar text open LearnCalendarActivity.
        todayCourseCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, LearnCalendarActivity.class));
            }
        });

        learnCalendarTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, LearnCalendarActivity.class));
            }
        });

        // Message type 1002 re-runs the login check, which also reloads the list when a user is
        // present.
        RxBus.getInstanceBus().registerRxBus(this, RxMessageBean.class, new Consumer<RxMessageBean>() {
            @Override
            public void accept(RxMessageBean rxMessageBean) throws Exception {
                if (rxMessageBean.getMessageType() == 1002) {
                    initLoginView();
                }
            }
        });
        // Login type 777 re-checks login state; a second RxLoginBean subscription below handles
        // types 99 and 1002.
        RxBus.getInstanceBus().registerRxBus(this, RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean bean) {
                if (bean.getLoginType() == 777) {
                    initLoginView();
                }
            }
        });

        // Order action 333 reloads the list without re-checking login.
        RxBus.getInstanceBus().registerRxBus(this, RxOrderMessage.class, new Consumer<RxOrderMessage>() {
            @Override
            public void accept(RxOrderMessage bean) {
                if (bean.getActionType() == 333) {
                    mPresenter.getLearnList();
                }
            }
        });
        RxBus.getInstanceBus().registerRxBus(this, RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean bean) throws Exception {
                int type = bean.getLoginType();
                if (type == 99 || type == 1002) {
                    initLoginView();
                }
            }
        });
        //点击重新加载
        refreshIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getLearnList();
            }
        });
        // Position indexes timeList, so clicks work only after showTodayCourse has filled timeList
        // and todayCourse; the list for that time key replaces the live list.
        todayLiveTimeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, View view, String data) {
                todayLiveTimeAdapter.setCurrentPosition(position);
                todayLiveAdapter.addAll(todayCourse.get(timeList.get(position)), true);
            }
        });
        todayLiveAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<LiveItemBean>() {
            @Override
            public void onItemClick(int position, View view, LiveItemBean data) {
                // Period and chapter ids are passed as strings, and the last argument is true only
                // when course_period_type equals 10.
                VideoLauncher.fetchTokenAndPlay(mActivity, MyLearnFragment.this, String.valueOf(data.getCourse_period_id()), String.valueOf(data.getCourse_chapter_id()), data.getCourse_period_type() == 10);
            }
        });

        mLoginTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneKeyLoginHelper.startLogin();
            }
        });
    }

    /**
     * Shows content with a single MyLearnEmptyFragment page under a blank title and suppresses the
     * tip; tabLayout is not re-bound here.
     */
    @Override
    public void showBottomNoData() {
        isHideTipDialog = true;
        mMultipleStatusView.showContent();
        List<String> tabs = new ArrayList<>(1);
        tabs.add("");
        List<Fragment> fragments = new ArrayList<>(1);
        fragments.add(new MyLearnEmptyFragment());
        CommonPagerAdapter serviceOrdersAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments, tabs);
        viewPager.setAdapter(serviceOrdersAdapter);
    }

    @Override
    public void showErrorData() {
        mMultipleStatusView.showError();
    }

    @Override
    public void showLoadView() {
        mMultipleStatusView.showLoading();
    }

    /**
     * Shows the empty state and makes its tv_empty view open the main layout at tab 0; each call
     * attaches a new listener to that view.
     */
    @Override
    public void showNoData() { //无课程显示
        mMultipleStatusView.showEmpty();
        emptyTv = mMultipleStatusView.findViewById(R.id.tv_empty);
        emptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到主页第一个tab
                ARouter.getInstance().build("/main/mainlayout").withInt("tabPosition", 0).navigation();
            }
        });
    }

    @Override
    public void showNoNetWork() {
        mMultipleStatusView.showNoNetwork();
    }

    /**
     * The flag is true when there is data: with true the empty image, text, frame and calendar
     * shortcut are GONE and the count, divider and both lists are VISIBLE; false swaps them.
     */
    public void showTodayCourse(boolean flushData) {
        int goneWithTrue = goneWithTrue(flushData);
        int goneWithFalse = goneWithTrue(!flushData);

        emptyIv.setVisibility(goneWithTrue);
        learnEmptyTv.setVisibility(goneWithTrue);
        emptyFl.setVisibility(goneWithTrue);
        learnCalendarTv.setVisibility(goneWithTrue);

        todayCourseCountTv.setVisibility(goneWithFalse);
        todayCourseDivider.setVisibility(goneWithFalse);
        todayLiveTimeRecyclerView.setVisibility(goneWithFalse);
        todayLiveRecyclerView.setVisibility(goneWithFalse);
    }

    /**
     * Maps a time key to the live items at that time; replaced on each showTodayCourse call and
     * read by the time-strip click handler.
     */
    private LinkedHashTreeMap<String, List<LiveItemBean>> todayCourse;

    @Override
    public void showTodayCourse(TodayCourseBean response) {
        todayCourse = response.getList();

        // A null or empty map shows the empty block and leaves timeList and the adapters
        // untouched.
        if (todayCourse == null || todayCourse.isEmpty()) {
            showTodayCourse(false);
        } else {
            showTodayCourse(true);
            // The count text is filled from the string resource with getTodayNum, not from the
            // size of the map.
            todayCourseCountTv.setText(getString(R.string.main_course_chapter_count, response.getTodayNum()));

            // Keys are sorted as plain strings, so the strip follows lexicographic order; keys t2
            // and t1 become [t1, t2].
            timeList = new ArrayList<>(todayCourse.keySet());
            Collections.sort(timeList);
            String currentTime = TimeUtils.getTime(System.currentTimeMillis() / 1000);
            todayLiveTimeAdapter.addAll(timeList, true);
            // The current time, formatted by TimeUtils from seconds, must equal a key exactly;
            // otherwise indexOf gives -1 and the first key is selected, so with [t1, t2] and no
            // match t1 is highlighted.
            int position = timeList.indexOf(currentTime);
            if (position < 0) {
                position = 0;
            }
            todayLiveTimeAdapter.setCurrentPosition(position);
            // The live list starts with the items for the selected key, matching the highlighted
            // position in the strip.
            todayLiveAdapter.addAll(todayCourse.get(timeList.get(position)), true);
        }

    }

    private ArrayList<String> timeList;
    private View statusBar;

    /**
     * Maps true to GONE and false to VISIBLE, so passing the negated flag yields the opposite
     * visibility.
     */
    private int goneWithTrue(boolean flag) {
        return flag ? View.GONE : View.VISIBLE;
    }


}
