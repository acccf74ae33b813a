/*
 * Hosts a pager and a tab bar inflated from one layout and links tabs to fragment pages. Callers
 * configure icons, text colors and titles through chainable setters that forward to the tab bar,
 * pass the pages with setFragments, then call bindFragment, which generates the tabs, attaches the
 * pager and installs the adapter. setFragments must come before bindFragment or switchFragment,
 * since both read mFragments, which stays null until then.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baijiayun.basic.R;
import com.baijiayun.basic.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomBarView extends LinearLayout {
    private List<Fragment> mFragments;
    private MyViewPager mViewPager;
    private WLTabBar bottomNavigationBar;
    private View mView;

    public BottomBarView(Context context) {
        this(context, null);
    }

    public BottomBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's views are added under this LinearLayout and the call
        // returns this view, so the lookups below search it.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottombar_view, this, true);
        mViewPager =  mView.findViewById(R.id.main_vp);
        bottomNavigationBar =  mView.findViewById(R.id.tabbar);
    }

    private void setVp(int position) {
        mViewPager.setCurrentItem(position);
    }

    public void bindFragment(FragmentManager manager, int selectPos) {
        bottomNavigationBar.generate();
        // Tabs are generated first, then tied to the pager before the adapter is installed and the
        // start page chosen.
        bottomNavigationBar.setContainer(mViewPager);
        mViewPager.setAdapter(new ViewPageAdapter(manager, mFragments));
        mViewPager.setCurrentItem(selectPos);
        // Uses the fragment count as the offscreen page limit, e.g. 4 for four tabs, which covers
        // every other page on either side of the current one.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    public void setBottomLister(WLTabBar.OnTabSelectListener listener) {
        bottomNavigationBar.setTabListener(listener);
    }

    public BottomBarView setBottomNoIcon(int... resIds) {
        bottomNavigationBar.setNormalIcons(resIds);
        return this;
    }

    public BottomBarView setBottomSelectIcon(int... resIds) {
        bottomNavigationBar.setSelectedIcons(resIds);
        return this;
    }

    public BottomBarView setBottomTextNoColor(int resId) {
        bottomNavigationBar.setNormalColor(resId);
        return this;
    }

    public BottomBarView setBottomTextSelectColor(int resId) {
        bottomNavigationBar.setSelectedColor(resId);
        return this;
    }

    public BottomBarView setBottomTitles(String... titles) {
        bottomNavigationBar.setTitles(titles);
        return this;
    }

    public BottomBarView setFragments(List<Fragment> fragments) {
        // Copies into a new list so later changes to the caller's list do not change the pages; a
        // null argument throws at addAll.
        mFragments = new ArrayList<>();
        mFragments.addAll(fragments);
        return this;
    }

    public void setTitle(int index, String titleStr) {
        bottomNavigationBar.setTitle(index, titleStr);
    }

    public void switchFragment(int position, Bundle bundle) {
        // Arguments are set before the page changes, so the fragment holds them when shown;
        // position must lie within the fragment list or get throws.
        if (bundle != null) {
            mFragments.get(position).setArguments(bundle);
        }
        setVp(position);
    }

    public void switchFragment(int position) {
        switchFragment(position, null);
    }
}
