/*
 * Shows a fixed empty-state layout for the learning section, set up in onCreateViewLazy with
 * non-lazy loading.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.os.Bundle;

import com.baijiayun.basic.fragment.LazyFragment;
import com.baijiayun.weilin.module_main.R;

public class MyLearnEmptyFragment extends LazyFragment {

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_learn_empty_view);
    }

}
