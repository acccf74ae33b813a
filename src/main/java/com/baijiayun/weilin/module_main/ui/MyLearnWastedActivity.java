/*
 * The wasted state of the course list screen: it supplies the state code and the title, and each
 * tab is a plain MyLearnListFragment for that state.
 */
package com.baijiayun.weilin.module_main.ui;

import androidx.fragment.app.Fragment;

import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.fragment.MyLearnListFragment;

/**
 * 作废课程.
 */
public class MyLearnWastedActivity extends MyLearnStatesActivity {
    @Override
    protected int getStates() {
        return MyLearnListFragment.STATUS_WASTED;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_my_learn_wasted;
    }

    @Override
    protected Fragment createListFragment(int type) {
        return MyLearnListFragment.newInstance(type, getStates());
    }
}
