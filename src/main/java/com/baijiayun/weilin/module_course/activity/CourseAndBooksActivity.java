/*
 * Reads a course id and a title from the launching intent, shows the title in the top bar, and
 * asks the presenter for this course's tab list. initTabAndFragment is the contract callback that
 * receives that list. It links a scrollable tab indicator to the view pager and attaches an
 * adapter that builds one CourseAndBooksFragment per tab from the course id and the tab's own id.
 * processLogic relies on courseId already having been set by initView.
 */
package com.baijiayun.weilin.module_course.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.IndicatorAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseAndBooksActivityBean;
import com.baijiayun.weilin.module_course.fragment.CourseAndBooksFragment;
import com.baijiayun.weilin.module_course.mvp.contract.CourseAndBooksContract;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseAndBooksPresenter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联教材界面
 */
@Route(path = "/course/courseAndBooks")
public class CourseAndBooksActivity extends MvpActivity<CourseAndBooksPresenter> implements CourseAndBooksContract.ICourseAndBooksView {
    /**
     * Intent extra key under which callers pass the course id as an int.
     */
    public static final String COURSE_AND_BOOKS_ID = "COURSE_AND_BOOKS_ID";
    private TopBarView mTopBarView;
    private ScrollIndicatorView mPagerIndicator;
    private ViewPager mVp;
    private IndicatorViewPager indicatorViewPager;
    private IndicatorAdapter mPagerAdapter;
    /**
     * Course id taken from the intent, or 0 when the extra is missing; sent to the presenter and
     * into every tab fragment.
     */
    private int courseId = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_activity_course_and_books);
        courseId = getIntent().getIntExtra(COURSE_AND_BOOKS_ID, 0);
        mTopBarView = getViewById(R.id.top_bar_view);
        mPagerIndicator = getViewById(R.id.view_pager_indicator);
        mVp = getViewById(R.id.vp);
        mPagerIndicator.setSplitAuto(true);
        mTopBarView.getCenterTextView().setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Uses the courseId read in initView; the tab list comes back through initTabAndFragment.
        mPresenter.getTabInfo(courseId);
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
    protected CourseAndBooksPresenter onCreatePresenter() {
        return new CourseAndBooksPresenter(this);
    }

    /**
     * Tabs follow the order of tabInfo; an empty list gives a pager with no tabs.
     */
    @Override
    public void initTabAndFragment(List<CourseAndBooksActivityBean> tabInfo) {

        List<String> tabNames = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (CourseAndBooksActivityBean bean : tabInfo) {
            tabNames.add(bean.getTitle());
            fragmentList.add(CourseAndBooksFragment.newInstance(courseId, bean.getId()));
        }
        // Underline bar under the selected tab's text, in main_bg colour and 2dp thick.
        mPagerIndicator.setScrollBar(new TextWidthColorBar(this,
                mPagerIndicator, getResources().getColor(R.color.main_bg),
                DensityUtil.dp2px(2)));
        // Binds the indicator to the pager; the adapter is attached only at the end, after its
        // data is set.
        indicatorViewPager = new IndicatorViewPager(mPagerIndicator, mVp);

        // Selected tab text is drawn in main_bg and the other tabs in main_text_color_title.
        mPagerIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.main_bg),
                getResources().getColor(R.color.main_text_color_title)));

        // The adapter builds each page from its bean, so a tab with id 5 in course 12 shows
        // CourseAndBooksFragment.newInstance(12, 5) and is titled with that bean's title.
        mPagerAdapter = new IndicatorAdapter<CourseAndBooksActivityBean>(getSupportFragmentManager(), this) {
            @Override
            protected Fragment getFragment(CourseAndBooksActivityBean item) {
                return CourseAndBooksFragment.newInstance(courseId, item.getId());
            }

            @Override
            protected String getTitle(CourseAndBooksActivityBean item) {
                return item.getTitle();
            }
        };
        mVp.setCurrentItem(0);
        // Data is set before the adapter is handed to indicatorViewPager, so the tabs are there
        // when it is attached.
        mPagerAdapter.setData(tabInfo);
        indicatorViewPager.setAdapter(mPagerAdapter);
    }


}
