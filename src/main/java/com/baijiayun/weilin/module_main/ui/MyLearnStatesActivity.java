/*
 * Base screen for the course lists of one state, with the state, the title and the per-tab
 * fragment supplied by subclasses. After the views are bound, processLogic loads the courses once.
 * showTabs then builds a tab only for each group, ordinary or one-to-one, that has courses, and
 * shows the empty text when neither does. getAll can be called again to reload, and each call
 * replaces the pager adapter. Requests are held in a disposable set that is released when the
 * screen is destroyed.
 */
package com.baijiayun.weilin.module_main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.AllMyLearnBean;
import com.baijiayun.weilin.module_main.bean.response.AllMyLearnRes;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * My courses of one state (deleted, expired, wasted): all of them (api/app/myNewCourse/getAll),
 * one tab for the ordinary courses and one for the one-to-one courses (type -10), where there are
 * any.
 */
public abstract class MyLearnStatesActivity extends BjyBaseActivity {
    /**
     * Tab type passed to createListFragment for the ordinary course group.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ONE_TO_ONE = -10;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView emptyTv;
    /**
     * Collects each request's subscription in onSubscribe so onDestroy can stop them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The user_states of the courses shown. */
    protected abstract int getStates();

    protected abstract int getTitleRes();

    /**
     * Called once per tab that has courses, with TYPE_ALL or TYPE_ONE_TO_ONE, and again on every
     * reload.
     */
    protected abstract Fragment createListFragment(int type);

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_my_learn_states);
        TopBarView topBarView = getViewById(R.id.top_bar_view);
        topBarView.getCenterTextView().setText(getTitleRes());
        topBarView.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        tabLayout = getViewById(R.id.tabLayout);
        viewPager = getViewById(R.id.vp);
        emptyTv = getViewById(R.id.tv_empty);
    }

    @Override
    protected void registerListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getAll();
    }

    /** Loads the courses of this state again and rebuilds the tabs. */
    public void getAll() {
        // The state from getStates is the only parameter, so each subclass loads only its own
        // courses.
        RetrofitManager.getInstance().request(RetrofitManager.getInstance().create(MainApiService.class).getAllMyLearnCourse(getStates()),
                new HttpObserver<AllMyLearnRes>() {
                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onSuccess(AllMyLearnRes result) {
                        showTabs(result.getData());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        showToastMsg(e.getMessage());
                        // A failed load ends like an empty one: after the error message, no tabs
                        // and the empty text.
                        showTabs(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showTabs(AllMyLearnBean bean) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // A group gets a tab only when its list holds at least one course, and a null at any level
        // counts as empty; 3 ordinary and 0 one-to-one courses give one tab.
        if (bean != null && bean.getCommonCourse() != null && bean.getCommonCourse().getList() != null && !bean.getCommonCourse().getList().isEmpty()) {
            fragments.add(createListFragment(TYPE_ALL));
            titles.add(getString(R.string.main_my_learn_course));
        }
        if (bean != null && bean.getOtoCourse() != null && bean.getOtoCourse().getList() != null && !bean.getOtoCourse().getList().isEmpty()) {
            fragments.add(createListFragment(TYPE_ONE_TO_ONE));
            titles.add(getString(R.string.main_my_learn_one_to_one));
        }
        // The empty text shows only when neither group produced a tab; the pager still gets an
        // adapter, with no pages.
        emptyTv.setVisibility(fragments.isEmpty() ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Runs after the adapter is set, so the tab strip takes its titles from that adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops late callbacks from touching the views of a destroyed
        // screen.
        disposables.dispose();
        super.onDestroy();
    }
}
