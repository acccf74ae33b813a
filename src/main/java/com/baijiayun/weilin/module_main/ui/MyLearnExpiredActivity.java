/*
 * The expired state of the course list screen; unlike the deleted and wasted screens, each tab
 * uses MyLearnExpiredListFragment.
 */
package com.baijiayun.weilin.module_main.ui;

import androidx.fragment.app.Fragment;

import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.fragment.MyLearnExpiredListFragment;
import com.baijiayun.weilin.module_main.fragment.MyLearnListFragment;

/**
 * 过期课程.
 */
public class MyLearnExpiredActivity extends MyLearnStatesActivity {
    @Override
    protected int getStates() {
        return MyLearnListFragment.STATUS_EXPIRED;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_my_learn_expired;
    }

    @Override
    protected Fragment createListFragment(int type) {
        // The fragment receives both the tab type and the expired state.
        return MyLearnExpiredListFragment.newInstance(type, getStates());
    }
}
