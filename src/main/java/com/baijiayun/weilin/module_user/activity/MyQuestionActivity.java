/*
 * Builds a screen with a top bar and two swipeable tabs, each backed by its own fragment and
 * linked to a scrolling tab indicator. initView inflates the layout, styles the indicator, pairs
 * each tab title with a fragment by list position, and hands both lists to one adapter.
 * registerListener then wires the top bar's back action. processLogic is empty, so all page
 * content comes from the two fragments.
 */
package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.basic.adapter.CourseListTabAdapter;
import com.baijiayun.basic.widget.MyViewPager;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.fragment.SolveFragment;
import com.baijiayun.weilin.module_user.fragment.UnSolveFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.activity.BjyBaseActivity;

public class MyQuestionActivity extends BjyBaseActivity {

    private TopBarView topBarView;


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_myquestion);

        topBarView = getViewById(R.id.topbarview);
        topBarView.getCenterTextView().setText("我的回答");
        // The right text of the top bar is hidden, leaving only the title and the back action.
        topBarView.getRightTextView().setVisibility(View.GONE);

        ScrollIndicatorView scrollIndicatorView = getViewById(R.id.si_indicator);
        ViewPager viewPager = (MyViewPager) getViewById(R.id.mvp_viewpager);

        // Tab text changes between the blue selected color and the gray unselected color as the
        // pager scrolls; each tab item view must contain a view with id test_tv, or getTextView
        // returns null.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                return tabItemView.findViewById(R.id.test_tv);
            }
        }.setColor(getResources().getColor(R.color.user_bg_blue), getResources().getColor(R.color.user_gray))
        );
        scrollIndicatorView.setScrollBar(new ColorBar(this, getResources().getColor(R.color.user_bg_blue), 4));

        // Titles and fragments are matched by index, so both lists must stay the same length and
        // order: the first title goes with SolveFragment, the second with UnSolveFragment.
        List<String> tabs = new ArrayList<>();
        List<Fragment> courseTabPagers = new ArrayList<>();

        tabs.add("已解答");
        tabs.add("未解答");
        courseTabPagers.add(new SolveFragment());
        courseTabPagers.add(new UnSolveFragment());
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorViewPager.setAdapter(new CourseListTabAdapter(getSupportFragmentManager(), this, courseTabPagers, tabs));
        // With a limit equal to the page count, 2 here, both fragments stay created while swiping
        // instead of being rebuilt.
        viewPager.setOffscreenPageLimit(courseTabPagers.size());
    }

    @Override
    protected void registerListener() {
        // Relies on topBarView assigned in initView; if this ran first, the call would throw
        // NullPointerException.
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled and it finishes the activity; every other action is
                // ignored.
                switch (action) {
                    //返回
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }
}
