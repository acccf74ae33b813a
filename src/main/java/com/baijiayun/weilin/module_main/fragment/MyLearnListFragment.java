/*
 * Shows one "my learning" course list for the status passed in the arguments, loaded in a single
 * request through MyLearnModel. onCreateViewLazy reads the states and scroll arguments before the
 * base list setup runs, and getRecyclerAdapter and getListObservable use them later. A tap does
 * nothing on the expired list. A tap on the action button sends a status-change request and then
 * drops the item from the adapter. Any other tap either opens the chapter page or, for period type
 * 10, fetches a playback token and starts the player. When mType is -10, one-to-one endpoints and
 * the adapter's O2O mode are used.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.adapter.MyLearnRecordAdapter;
import com.baijiayun.weilin.module_main.bean.MyLearnItemBean;
import com.baijiayun.weilin.module_main.bean.response.MyLearnBeanRes;
import com.baijiayun.weilin.module_main.mvp.model.MyLearnModel;
import com.baijiayun.weilin.module_main.ui.MyLearnDeletedActivity;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.VideoLauncher;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.http.observer.ResultObserver;
import www.baijiayun.module_common.list.fragment.RefreshListFragment;

/**
 * 课程列表，用于"我的学习-正常课程、已过期、已删除"
 */
public class MyLearnListFragment extends RefreshListFragment<MyLearnItemBean, MyLearnBeanRes> {

    public static int STATUS_DELETED = 1;  // 已删除
    public static int STATUS_EXPIRED = 2; // 已过期
    public static int STATUS_WASTED = 5;
    private MyLearnRecordAdapter adapter;
    private MyLearnModel myLearnModel;
    /**
     * Status code sent with the list request and used to pick deleted mode; it is 0 when the
     * "states" argument is absent.
     */
    private int states;
    /**
     * When true, getRecyclerAdapter uses the one-argument adapter constructor whatever the status
     * is.
     */
    private boolean scroll;
    private RemoteApi mModel;

    /**
     * getArguments() must already be non-null here, so the base newInstance has to create the
     * bundle. The scroll argument is left unset and later reads as false.
     */
    public static MyLearnListFragment newInstance(int type, int state) {
        MyLearnListFragment fragment = newInstance(type, MyLearnListFragment.class);
        fragment.getArguments().putInt("states", state);
        return fragment;
    }

    /**
     * The states argument is left unset and later reads as 0, so this list is never in deleted
     * mode.
     */
    public static MyLearnListFragment newInstance(int type, boolean scroll) {
        MyLearnListFragment fragment = newInstance(type, MyLearnListFragment.class);
        fragment.getArguments().putBoolean("scroll", scroll);
        return fragment;
    }


    @Override
    protected boolean isMultiPage() {
        return false;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    public Observable<MyLearnBeanRes> getListObservable(int page, int type) {
        // The list is loaded in one request: paging and pull-to-refresh are off, so page is
        // ignored and only type and the status are sent.
        return myLearnModel.getCourseList(type, states);
    }

    @Override
    public CommonRecyclerAdapter getRecyclerAdapter() {
        // Example: scroll=false and states=1 gives an adapter in deleted mode (flag true);
        // states=2 gives flag false.
        if (scroll) {
            adapter = new MyLearnRecordAdapter(mActivity);
        } else {
            adapter = new MyLearnRecordAdapter(mActivity, states == STATUS_DELETED);
        }

        return adapter;
    }

    @Override
    protected void initRecyclerViewStyle(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setPadding(0, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10));
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The fields are filled before super.onCreateViewLazy. getRecyclerAdapter and
        // getListObservable read states, scroll and myLearnModel, so all three must be set before
        // the base class calls those methods.
        myLearnModel = new MyLearnModel();
        mModel = new RemoteApi();
        states = getArguments().getInt("states", 0);
        scroll = getArguments().getBoolean("scroll", false);
        super.onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // This runs after super.processLogic and assumes getRecyclerAdapter has already assigned
        // adapter. It is true only when mType is -10.
        adapter.setO2O(mType == -10);
    }

    @Override
    protected void onPageItemClick(int position, MyLearnItemBean item, View view) {
        //状态为已过期，不能点击
        if (STATUS_EXPIRED == states) {
            return;
        }
        if (view.getId() == R.id.tv_action) {  // 恢复/移除课程
            updateCourseStatus(item.getOrderId(), item);
        } else {
            // Type 10 is played directly from the period id; every other type opens the chapter
            // screen with request code 21.
            int type = item.getCoursePeriodsType();
            if (type != 10) {
                ARouter.getInstance().build("/course/chapter")
                        .withString("course_id", String.valueOf(item.getId()))
                        .withInt("course_type", type).navigation(mActivity, 21);
            } else {
                getToken(item.getPeriodId());
            }
        }
    }

    /**
     * 恢复/移除正常课程或者一对一课程
     */
    private void updateCourseStatus(int orderId, MyLearnItemBean item) {
        // The boolean passed is true only on the deleted list (states 1), so the same call serves
        // both actions. Example: states 1 with mType -10 calls update1V1CourseStatus(orderId,
        // true).
        Observable<JsonObject> observable = mType == -10 ? myLearnModel.update1V1CourseStatus(orderId, states == STATUS_DELETED) : myLearnModel.updateCourseStatus(orderId, states == STATUS_DELETED);
        RetrofitManager.getInstance().request(observable, new HttpObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to addSubscribe so the fragment keeps hold of it.
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {
                showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                closeLoadV();
                showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(JsonObject data) {
                closeLoadV();
                // RESULT_OK only once the change is made, so the caller refreshes after it.
                mActivity.setResult(Activity.RESULT_OK);
                // Updates the list locally rather than reloading it, because this list does not
                // refresh.
                adapter.removeItem(item);
                // The deleted-courses screen also reloads its own data through getAll.
                if (mActivity instanceof MyLearnDeletedActivity) {
                    ((MyLearnDeletedActivity) mActivity).getAll();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The period id is sent as course_id together with the current user's phone number, so a
     * logged-in user is assumed. The same id string is passed to the player.
     */
    private void getToken(int peroid_id) {
        String course_id = String.valueOf(peroid_id);
        String phoneNum = UserLoginManager.getInstance().getCurrentUser().getUserPhone();
        RetrofitManager.getInstance().request(mModel.getPlaybackVideoToken(course_id, phoneNum), new ResultObserver<Result<BjyTokenBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onFail(ApiException e) {
                showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(Result<BjyTokenBean> data) {
                // Starts the player with the token list from the response body and the period id.
                VideoLauncher.startPlayer(data.getData().getList(), course_id);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
