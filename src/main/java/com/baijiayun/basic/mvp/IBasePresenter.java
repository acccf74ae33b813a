package com.baijiayun.basic.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有Presenter的基类，所有Presenter都要继承
 */

public class IBasePresenter<V extends BaseView, M extends BaseModel> {
    /**
     * Set by subclasses; this class never assigns it.
     */
    protected M mModel;
    public V mView;
    private CompositeDisposable mCompositeSubscription;

    /**
     * 保存Rx的订阅关系以便在逻辑结束的时候通过{@link #unSubscribe()}取消掉订阅
     *
     * @param m 通常是某个订阅者
     */
    public void addSubscribe(Disposable m) {
        // The container is created lazily on first subscription, so unSubscribe before any
        // subscription does nothing.
        if (mCompositeSubscription == null) { //按需加载
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(m);
    }

    /**
     * 所有Presenter都应在View消失的时候，及时的把View引用去除，服务未完成的及时取消
     */
    public void unSubscribe() {
        // Dropping the View reference keeps a finished screen from leaking or receiving callbacks.
        if (mView != null) {
            mView = null;
        }
        // Called on the same CompositeDisposable afterwards, addSubscribe keeps using it rather than creating a
        // new one.
        if (mCompositeSubscription != null) { //去除所有订阅关系，不会再回调订阅方法
            mCompositeSubscription.dispose();
        }
    }
}
