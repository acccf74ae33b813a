/*
 * Shows a fixed list of prepared views in a ViewPager. Each page's key object is the view itself,
 * so instantiateItem adds that view to the container and isViewFromObject compares by identity.
 */
package com.baijiayun.basic.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 简单的viewpager adapter
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> viewLists;

    public MyViewPagerAdapter(List<View> lists) {
        viewLists = lists;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position; the passed object is that same view.
        container.removeView(viewLists.get(position));
    }

    @Override
    public int getCount() {
        return viewLists != null ? viewLists.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
