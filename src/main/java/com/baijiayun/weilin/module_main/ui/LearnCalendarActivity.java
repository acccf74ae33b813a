/*
 * Hosts a single MyLearnLiveFragment under a titled top bar whose back action closes the screen.
 */
package com.baijiayun.weilin.module_main.ui;

import android.os.Bundle;

import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.fragment.MyLearnLiveFragment;

import www.baijiayun.module_common.activity.BjyBaseActivity;

/**
 * 学习日历: the live lessons of the day picked in the calendar (MyLearnLiveFragment).
 */
public class LearnCalendarActivity extends BjyBaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_fragment_host);
        TopBarView topBarView = getViewById(R.id.top_bar_view);
        topBarView.getCenterTextView().setText(R.string.main_learn_calendar);
        topBarView.setListener((v, action, extra) -> {
            // Only action 2 from the top bar finishes; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MyLearnLiveFragment())
                    .commit();
        }
    }

    @Override
    protected void registerListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
