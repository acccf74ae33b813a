/*
 * Backs a ViewPager with the given fragment list, one page per fragment.
 */
package com.baijiayun.basic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    /**
     * The list is kept by reference, so a change to it shows only after notifyDataSetChanged.
     */
    public ViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for the item only when that page's fragment is not already in
        // the FragmentManager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
