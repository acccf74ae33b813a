/*
 * Shows coupons in four tabbed pages. Each page is a CouponFragment created with a different
 * argument, and a ViewPagerIndicator is bound to the pager. Top-bar action 2 goes back. Action 3
 * opens CouponConvertActivity for a result under REQ_CONVERT_COUPON.
 */
package com.baijiayun.weilin.module_user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.adapter.CommonPagerAdapter;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.ViewPagerIndicator;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.baijiayun.module_common.activity.BjyBaseActivity;

@Route(path = "/user/coupon")
public class CouponActivity extends BjyBaseActivity {
    /**
     * Request code that identifies results coming back from CouponConvertActivity.
     */
    private final static int REQ_CONVERT_COUPON = 0x16;
    private TopBarView mTopBarView;
    private ViewPager mViewPager;
    private ViewPagerIndicator mPagerIndicator;

    @Override
    protected void registerListener() {
        // The right text view is hidden here, while action 3 is still handled below.
        mTopBarView.getRightTextView().setVisibility(View.GONE);
        mTopBarView.setListener((v, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            } else if (action == 3) {
                startActivityForResult(new Intent(CouponActivity.this, CouponConvertActivity.class),
                        REQ_CONVERT_COUPON);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_coupon);
        mTopBarView = getViewById(R.id.topbarview);
        mViewPager = getViewById(R.id.viewpager);
        // Keeps up to two pages on each side of the current one alive. From page 0, pages 1 and 2
        // stay created and page 3 does not.
        mViewPager.setOffscreenPageLimit(2);
        mPagerIndicator = getViewById(R.id.view_pager_indicator);
        mPagerIndicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.common_shape_pager_indicator));

        List<Fragment> fragmentList = new ArrayList<>();
        // The pages receive the arguments -1, 0, 1 and 2 in this order, and the tab titles are
        // matched to them by position.
        fragmentList.add(CouponFragment.newInstance(-1));
        fragmentList.add(CouponFragment.newInstance(0));
        fragmentList.add(CouponFragment.newInstance(1));
        fragmentList.add(CouponFragment.newInstance(2));

        // The tab titles, in the same order as the pages.
        mViewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragmentList,
                Arrays.asList(getResources().getStringArray(R.array.user_coupon_tabs))));
        // Binds the indicator to the pager, starting on the first tab.
        mPagerIndicator.setViewPager(mViewPager, 0);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
