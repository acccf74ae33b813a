/*
 * Shows the courses of one classification in a ViewPager. It reads classify_id, classify_level and
 * classify_name from the intent and uses the name as the title. For the sub-classification level
 * it builds six CourseListFragment tabs, one per second argument, and links them to the indicator.
 * Any other level hides the indicator and shows a single list. All setup happens in initView, and
 * processLogic is empty.
 */
package com.baijiayun.weilin.module_course.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.ViewPagerIndicator;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.fragment.CourseListFragment;

import java.util.ArrayList;

import www.baijiayun.module_common.activity.BjyBaseActivity;

@Route(path = "/course/courselist")
public class CourseListActivity extends BjyBaseActivity {


    private TopBarView mTopBarView;
    private ViewPager mViewPager;
    private ViewPagerIndicator mPagerIndicator;
    /**
     * Level value that turns on tabs; it is also the default when the intent has no
     * classify_level, so callers that omit the level get the tabbed layout.
     */
    public final static int TYPE_SUB_CLASSIFY = 2;//二级分类

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_activity_course_list);
        mTopBarView = getViewById(R.id.topbarview);
        mViewPager = getViewById(R.id.viewpager);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        mPagerIndicator = getViewById(R.id.view_pager_indicator);
        mPagerIndicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.common_shape_pager_indicator));
        // Missing classify_id reads as 0 and is passed unchanged to every fragment.
        int classify_id = getIntent().getIntExtra("classify_id", 0);
        int classify_level = getIntent().getIntExtra("classify_level", TYPE_SUB_CLASSIFY);
        String classify_name = getIntent().getStringExtra("classify_name");
        mTopBarView.getCenterTextView().setText(classify_name);
        // sub classifications show one tab per course type, others a single list
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (classify_level == TYPE_SUB_CLASSIFY) {
            // Tab positions follow the order of the second arguments: 0, 1, 8, 5, 4, 9. Reordering
            // these lines moves the tabs.
            fragmentList.add(CourseListFragment.newInstance(classify_id, 0));
            fragmentList.add(CourseListFragment.newInstance(classify_id, 1));

            fragmentList.add(CourseListFragment.newInstance(classify_id, 8));
            fragmentList.add(CourseListFragment.newInstance(classify_id, 5));
            fragmentList.add(CourseListFragment.newInstance(classify_id, 4));
            fragmentList.add(CourseListFragment.newInstance(classify_id, 9));

            mViewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragmentList));
            // The indicator is linked after the adapter is set and starts on page 0.
            mPagerIndicator.setViewPager(mViewPager, 0);
        } else {
            // For a level such as 1, the indicator is hidden and one list is built with second
            // argument 0.
            mPagerIndicator.setVisibility(View.GONE);
            fragmentList.add(CourseListFragment.newInstance(classify_id, 0));
            mViewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragmentList));
        }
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
    protected void processLogic(Bundle savedInstanceState) {

    }

}
