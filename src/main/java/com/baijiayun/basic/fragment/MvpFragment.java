package com.baijiayun.basic.fragment;

import android.os.Bundle;

import com.baijiayun.basic.mvp.IBasePresenter;

/**
 * A fragment with a presenter: made by onCreatePresenter before the view is built, let go with
 * the fragment.
 */
public abstract class MvpFragment<P extends IBasePresenter> extends LazyFragment {

    public P mPresenter;

    protected abstract P onCreatePresenter();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The presenter is made once and reused when the view is built again after onDestroyView.
        if (mPresenter == null) {
            mPresenter = onCreatePresenter();
        }
    }

    @Override
    public void onDestroy() {
        // mPresenter stays null if the view was never made visible.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }
}
