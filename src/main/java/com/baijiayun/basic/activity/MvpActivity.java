package com.baijiayun.basic.activity;

import android.os.Bundle;

import com.baijiayun.basic.mvp.IBasePresenter;

/**
 * A screen with a presenter: made by onCreatePresenter before the views, let go on destroy.
 */
public abstract class MvpActivity<P extends IBasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P onCreatePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = onCreatePresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }
}
