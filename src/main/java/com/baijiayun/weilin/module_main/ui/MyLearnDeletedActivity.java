package com.baijiayun.weilin.module_main.ui;

import androidx.fragment.app.Fragment;

import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.fragment.MyLearnListFragment;

/**
 * 已删除课程: a course restored here leaves the list (and the caller refreshes on RESULT_OK).
 */
public class MyLearnDeletedActivity extends MyLearnStatesActivity {
    @Override
    protected int getStates() {
        // A course restored on this screen leaves the list. The caller reloads on RESULT_OK.
        return MyLearnListFragment.STATUS_DELETED;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_my_learn_deleted;
    }

    @Override
    protected Fragment createListFragment(int type) {
        // Uses the same list fragment as the wasted screen, with this screen's state.
        return MyLearnListFragment.newInstance(type, getStates());
    }
}
