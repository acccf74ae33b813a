/*
 * Shows the user's live lessons by calendar day. Selecting a date sends the year, month and day to
 * the presenter. The presenter calls back setCurrentCourseInfo with a map from time string to
 * lessons, and setMouthCourseList with the dates to mark on the calendar. setCurrentCourseInfo
 * sorts the map keys into timeList, fills the horizontal time strip and shows the lessons of the
 * first slot. Tapping a time then uses the same timeList index to look up currentCourse. An RxBus
 * message of type 1002 asks the presenter to reload.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxMessageBean;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.adapter.TodayLiveAdapter;
import com.baijiayun.weilin.module_main.adapter.TodayLiveTimeAdapter;
import com.baijiayun.weilin.module_main.bean.LiveItemBean;
import com.baijiayun.weilin.module_main.mvp.contract.MyLearnLiveContranct;
import com.baijiayun.weilin.module_main.mvp.presenter.MyLearnLivePresenter;
import com.google.gson.internal.LinkedHashTreeMap;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.baijiayun.module_common.webview.LoginRequiredFragment;
import www.baijiayun.module_common.helper.VideoLauncher;

public class MyLearnLiveFragment extends LoginRequiredFragment<MyLearnLiveContranct.IMyLearnLivePresenter>
        implements MyLearnLiveContranct.IMyLearnLiveView {
    private CalendarView mCalendarView;
    private TextView mSelectedMonthTxt;
    private ImageView mPreMonthImg;
    private ImageView mNextMonthImg;
    private ImageView emptyIv;
    private TextView emptyTv;
    private RecyclerView todayLiveTimeRecyclerView;
    private RecyclerView todayLiveRecyclerView;
    private MultipleStatusView multipleStatusView;
    private LinearLayout mRvLayout;
    private TextView todayTv;
    private TextView courseDate;
    private ArrayList<String> timeList;
    /**
     * Latest map from the presenter, keyed by the time-slot strings that timeList holds in sorted
     * order; it is null until the first result arrives.
     */
    private LinkedHashTreeMap<String, List<LiveItemBean>> currentCourse;
    private TodayLiveAdapter todayLiveAdapter;
    private TodayLiveTimeAdapter todayLiveTimeAdapter;

    @Override
    public void initView() {
        super.initView();
        // The status wrapper layout is set first, and the real content layout is placed inside it,
        // so the findViewById calls below can find the calendar views.
        setContentView(R.layout.common_multi_status_layout);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.main_mylear_live_layout);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mRvLayout = (LinearLayout) findViewById(R.id.rv_layout);
        todayTv = (TextView) findViewById(R.id.tv_today_course_count);
        courseDate = (TextView) findViewById(R.id.rv_course_date);
        mSelectedMonthTxt = (TextView) findViewById(R.id.selected_month_txt);
        mPreMonthImg = (ImageView) findViewById(R.id.pre_month_img);
        mNextMonthImg = (ImageView) findViewById(R.id.next_month_img);
        todayLiveTimeRecyclerView = (RecyclerView) findViewById(R.id.today_live_time_recyclerView);
        todayLiveRecyclerView = (RecyclerView) findViewById(R.id.today_live_recyclerView);
        todayLiveTimeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        todayLiveRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        todayLiveRecyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity, LinearLayoutManager.VERTICAL, false).setLineWidthDp(1)
                .setLinePaddingDp(10, 0, 10, 0).setLineColor(ContextCompat.getColor(mActivity, R.color.common_line_color2)));
        todayLiveTimeRecyclerView.addItemDecoration(new CommonLineDividerDecoration(mActivity, LinearLayoutManager.HORIZONTAL, false).setLineWidthDp(10));
        todayLiveRecyclerView.setPadding(0, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10));
        todayLiveAdapter = new TodayLiveAdapter(mActivity);
        todayLiveRecyclerView.setAdapter(todayLiveAdapter);
        todayLiveTimeAdapter = new TodayLiveTimeAdapter(mActivity);
        todayLiveTimeRecyclerView.setAdapter(todayLiveTimeAdapter);
        todayLiveTimeRecyclerView.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), 0, 0);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // 使用该控件需要设置时间范围
        mCalendarView.setRange(calendar.get(java.util.Calendar.YEAR) - 2, calendar.get(java.util.Calendar.MONTH) + 1, 2030, 12);
        // Jumps to today without animation.
        mCalendarView.scrollToCurrent(false);
        emptyIv = (ImageView) findViewById(R.id.iv_empty);
        emptyTv = (TextView) findViewById(R.id.tv_empty);
    }

    @Override
    protected MyLearnLiveContranct.IMyLearnLivePresenter onCreatePresenter() {
        return new MyLearnLivePresenter(this);
    }

    @Override
    protected void registerListener() {
        // 日历控件-月份切换
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mSelectedMonthTxt.setText(getString(R.string.main_my_learn_date, year,
                        month));
            }
        });
        // 日历控件-天切换
        mCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar projectCalendarBean, boolean isClick) {
                // Shows the date as month and day, for example "5月12号", then requests that day's
                // lessons.
                courseDate.setText(projectCalendarBean.getMonth() + "月" + projectCalendarBean.getDay() + "号");
                mPresenter.getLiveCourseList(projectCalendarBean.getYear(), projectCalendarBean.getMonth(), projectCalendarBean.getDay());
            }
        });
        mPreMonthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCalendarView.scrollToPre();
            }
        });
        mNextMonthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCalendarView.scrollToNext();
            }
        });
        todayLiveAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<LiveItemBean>() {
            @Override
            public void onItemClick(int position, View view, LiveItemBean productV1Bean) {
                // Plays with the period and chapter ids. The last flag is true only when the
                // period type is 10.
                VideoLauncher.fetchTokenAndPlay(mActivity, MyLearnLiveFragment.this,
                        String.valueOf(productV1Bean.getCourse_period_id()),
                        String.valueOf(productV1Bean.getCourse_chapter_id()),
                        productV1Bean.getCourse_period_type() == 10);
            }
        });
        todayLiveTimeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int i, View view, String s) {
                // Index i from the time strip is also an index into timeList, because the strip
                // was filled from that same sorted list. currentCourse is non-null by then, since
                // the strip only has items after a non-empty result.
                todayLiveTimeAdapter.setCurrentPosition(i);
                todayLiveAdapter.addAll(currentCourse.get(timeList.get(i)), true);
            }
        });

        // Registered with this fragment as owner. Only message type 1002 triggers a reload, and it
        // uses the no-argument presenter call.
        RxBus.getInstanceBus().registerRxBus(MyLearnLiveFragment.this, RxMessageBean.class, new Consumer<RxMessageBean>() {
            @Override
            public void accept(RxMessageBean rxMessageBean) throws Exception {
                if (rxMessageBean.getMessageType() == 1002) {
                    mPresenter.getLiveCourseList();
                }
            }
        });
    }

    @Override
    public void setCurrentCourseInfo(LinkedHashTreeMap<String, List<LiveItemBean>> mapList) {
        // The content view is shown even for an empty result, because the empty case is handled
        // inside the content by its own image and text.
        multipleStatusView.showContent();
        currentCourse = mapList;
        if (mapList != null
                && !mapList.isEmpty()) {
            // The count is the number of time slots, not the number of lessons. Example: two
            // lessons at one time and one at another give "当天2节课".
            todayTv.setText("当天" + currentCourse.size() + "节课");
            todayLiveTimeRecyclerView.setVisibility(View.VISIBLE);
            todayLiveRecyclerView.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
            emptyIv.setVisibility(View.GONE);
            timeList = new ArrayList<>(mapList.keySet());
            // Keys are sorted as strings, and the first one becomes the selected slot below.
            Collections.sort(timeList);
            todayLiveTimeAdapter.addAll(timeList, true);
            todayLiveTimeAdapter.setCurrentPosition(0);
            // Shows the lessons of the first (smallest) time key, matching the selection set on
            // the time adapter.
            todayLiveAdapter.addAll(mapList.get(timeList.get(0)), true);
        } else {
            todayTv.setText("");
            mRvLayout.setBackground(null);
            todayLiveTimeRecyclerView.setVisibility(View.GONE);
            todayLiveRecyclerView.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
            emptyIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMouthCourseList(List<String> courseDates) {
        // Each date must have at least three dash-separated integer parts, read as year, month and
        // day. A non-numeric part throws NumberFormatException and fewer parts throw
        // ArrayIndexOutOfBoundsException.
        List<Calendar> projectCalendarBeanList = new ArrayList<>();
        for (String time : courseDates) {
            String[] split = time.split("-");
            Calendar projectCalendarBean = new Calendar();
            projectCalendarBean.setYear(Integer.parseInt(split[0]));
            projectCalendarBean.setMonth(Integer.parseInt(split[1]));
            projectCalendarBean.setDay(Integer.parseInt(split[2]));
            projectCalendarBeanList.add(projectCalendarBean);
        }
        // Replaces the calendar's marked dates with this list.
        mCalendarView.setSchemeDate(projectCalendarBeanList);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void showErrorData() {
        // The status methods below only switch the state of the status wrapper view.
        multipleStatusView.showError();
    }

    @Override
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }
}
