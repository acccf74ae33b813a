/*
 * "My orders" screen with five swipeable tabs. Each tab is a ViewPagerFragment that wraps
 * OrderListFragment and is created with an integer type code, in the order 0, 1, 8, 7, 3. A shared
 * pager adapter holds the fragments, and the indicator is bound to the pager. The close action on
 * the top bar is wired in processLogic, and registerListener adds nothing.
 */
package com.baijiayun.weilin.module_order.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.ViewPagerIndicator;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.template.viewpager.ViewPagerFragment;

/**
 * 我的订单
 */

@Route(path = "/order/orderlist")
public class OrderMainActivity extends BjyBaseActivity {

    private TopBarView order_tb;
    private ViewPager mViewPager;
    private ViewPagerIndicator mViewPagerIndicator;
    private List<Fragment> mFragments;
    private CommonPagerAdapter courseListTabAdapter;

    @Override
    protected void initView(Bundle savedInstance) {
        setContentView(R.layout.order_main_activity);
        order_tb = getViewById(R.id.order_tb);
        mViewPager = getViewById(R.id.viewpager);
        mViewPagerIndicator = getViewById(R.id.view_pager_indicator);

        // one tab per order type
        mFragments = new ArrayList<>();
        // The type codes are not in numeric order; tab position follows the order of these add
        // calls, so reordering them reorders the tabs.
        mFragments.add(ViewPagerFragment.newInstance(0, getFragmentClazz()));
        mFragments.add(ViewPagerFragment.newInstance(1, getFragmentClazz()));
        mFragments.add(ViewPagerFragment.newInstance(8, getFragmentClazz()));
        mFragments.add(ViewPagerFragment.newInstance(7, getFragmentClazz()));
        mFragments.add(ViewPagerFragment.newInstance(3, getFragmentClazz()));

        courseListTabAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mFragments);

        // The offscreen limit equals the tab count (5), so every list fragment stays created while
        // the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Binds the indicator to the pager with tab 0 selected.
        mViewPagerIndicator.setViewPager(mViewPager, 0);
        mViewPager.setAdapter(courseListTabAdapter);

    }

    /**
     * Single place that names the list fragment class every tab wraps.
     */
    private Class<OrderListFragment> getFragmentClazz() {
        return OrderListFragment.class;
    }

    @Override
    protected void processLogic(Bundle savedInstance) {
        order_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only top bar action 2 closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void registerListener() {


    }

}
