/*
 * Supplies a ViewPager with a list of fragments and optional page titles, backed by
 * FragmentStatePagerAdapter. Replacing the list through setFragmentList first removes the old
 * fragments from the manager and then notifies the pager. Because getItemPosition always answers
 * POSITION_NONE, the pager then rebuilds every page from getItem.
 */
package com.baijiayun.basic.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 可带标题的 FragmentStatePagerAdapter
 */
public class CommonPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitle;
    /**
     * Kept so that setFragmentList can remove the old fragments itself.
     */
    private final FragmentManager fm;

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.mFragments = fragments;
    }

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.mFragments = fragments;
        this.mTitle = titles;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no title list the pager gets no titles; otherwise titles are matched to pages by
        // index.
        return mTitle == null ? null : mTitle.get(position);
    }

    public void setFragmentList(List<Fragment> fragments) {
        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mFragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Runs the removals now, so the old fragments are gone before the pager asks for the
            // new items.
            fm.executePendingTransactions();
        }
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
