package com.baijiayun.basic.activity;

import android.os.Bundle;

import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.widget.MultipleStatusView;

/**
 * A screen with a presenter: made by onCreatePresenter before the views, let go on destroy.
 */
public abstract class MvpActivity<P extends IBasePresenter> extends BaseActivity {

    public P mPresenter;

    /**
     * The status view of the screen's layout, set by the screen; the MultiStateView states show
     * on it.
     */
    protected MultipleStatusView multiplestatusview;

    protected abstract P onCreatePresenter();

    public MultipleStatusView getMultiplestatusview() {
        return multiplestatusview;
    }

    public void setMultiplestatusview(MultipleStatusView multiplestatusview) {
        this.multiplestatusview = multiplestatusview;
    }

    public void showLoadView() {
        // multiplestatusview must be set first, or these throw NullPointerException.
        multiplestatusview.showLoading();
    }

    public void showNoData() {
        multiplestatusview.showEmpty();
    }

    public void showErrorData() {
        multiplestatusview.showError();
    }

    public void showNoNetWork() {
        multiplestatusview.showNoNetwork();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, because that runs initView and processLogic, which may use
        // mPresenter.
        mPresenter = onCreatePresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Checked because onCreatePresenter may return null.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }
}
