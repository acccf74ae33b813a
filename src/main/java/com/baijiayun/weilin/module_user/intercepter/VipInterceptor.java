/*
 * An ARouter interceptor that reroutes navigation to /user/membercenter for users who are not VIP.
 * Other paths, and VIP users, are passed on unchanged through onContinue. For a non-VIP user it
 * fetches the VIP list without blocking. Depending on the list size, it opens the member list, a
 * single member store page, or the empty page, and it interrupts the original navigation. The
 * loading view and the context are held as weak references set once in init, and the request
 * callbacks read them later.
 */
package com.baijiayun.weilin.module_user.intercepter;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_user.bean.VipInfoBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

/**
 * Priority 9 fixes this interceptor's place among the other registered ARouter interceptors.
 */
@Interceptor(name = "vip", priority = 9)
public class VipInterceptor implements IInterceptor {

    /**
     * Weak, so that an interceptor that lives for the whole app does not keep the context passed
     * to init alive.
     */
    private WeakReference<Context> mContext;
    /**
     * Set only when the init context is itself a MultiStateView; otherwise it wraps null. Every
     * use checks get() against null.
     */
    private WeakReference<MultiStateView> mView;

    @Override
    public void init(Context context) {
        mContext = new WeakReference<Context>(context);
        if (context instanceof MultiStateView) {
            mView = new WeakReference<MultiStateView>((MultiStateView) context);
        } else {
            mView = new WeakReference<>(null);
        }
    }

    /**
     * Returns before the request finishes. The captured callback is resolved later, in onFail or
     * onComplete.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ("/user/membercenter".equals(postcard.getPath())) {//进入会员中心
            postcard.greenChannel();
            // Only a non-VIP user triggers the list request. For a VIP, the postcard continues to
            // the member center.
            if (!UserLoginManager.getInstance().getCurrentUser().isVip()) {//用户不是vip

                //判断会员列表长度并传递参数
                RetrofitManager.getInstance().
                        request(RetrofitManager.getInstance().create(HttpApiService.class).getVipList(), new HttpObserver<ListItemResult<VipInfoBean>>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onPreRequest() {
                                if(mView.get()!=null){
                                    mView.get().showLoadV();
                                }
                            }

                            // The list must be an ArrayList of Parcelable items, because of the
                            // cast below; any other List type throws ClassCastException here.
                            @Override
                            public void onSuccess(ListItemResult<VipInfoBean> result) {
                                List<VipInfoBean> list = result.getList();
                                Context context = mContext.get();

                                // If the context has been collected, nothing is opened, but
                                // onComplete still interrupts the original navigation.
                                if (context == null) return;

                                // Size 3 sends all three items to the member list. Size 1 sends
                                // item 0 to the member store. Size 0 or a null list opens the
                                // empty page.
                                if (list != null && list.size() != 0) {
                                    if (list.size() > 1) {//跳转到会员列表

                                        ARouter.getInstance().build("/user/memberlist")
                                                .withParcelableArrayList("memberlist", (ArrayList<? extends Parcelable>) list)
                                                .navigation(context);

                                    } else {//跳转到单个的会员查看界面

                                        ARouter.getInstance().build("/user/memberstore")
                                                .withParcelable("member", list.get(0))
                                                .navigation(context);
                                    }
                                } else {//当列表中为空时，跳转空界面

                                    ARouter.getInstance().build("/user/memberempty").navigation(context);
                                }
                            }

                            // Hides the loading view and shows the error text when a view exists,
                            // then stops the navigation.
                            @Override
                            public void onFail(ApiException e) {
                                BaseView view = mView.get();
                                if (view!=null){
                                    view.closeLoadV();
                                    view.showToastMsg(e.getMessage());
                                }
                                callback.onInterrupt(null);
                            }

                            // Stops the original navigation even after a successful reroute,
                            // because the user has already been sent to one of the member pages.
                            @Override
                            public void onComplete() {
                                if(mView.get()!=null){
                                    mView.get().closeLoadV();
                                }
                                callback.onInterrupt(null);
                            }
                        });
            } else {//用户是vip
                callback.onContinue(postcard);
            }
        } else {//不是会员中心的路径
            // Paths other than the member center pass through untouched.
            callback.onContinue(postcard);
        }
    }
}
