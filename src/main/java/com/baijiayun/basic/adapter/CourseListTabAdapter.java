/*
 * Supplies an IndicatorViewPager with one tab per fragment. Each tab is a basic_tab_item view
 * whose text is the title at the same index, and the pages are the given fragments.
 */
package com.baijiayun.basic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baijiayun.basic.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * Tabs with titles over a fixed list of fragments, for an IndicatorViewPager.
 */
public class CourseListTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private final Context context;
    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * The lists are kept as given, not copied. They are parallel: titles needs at least as many
     * entries as fragments, because the count comes from fragments alone.
     */
    public CourseListTabAdapter(FragmentManager fragmentManager, Context context, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused and only its text is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.basic_tab_item, container, false);
        }
        ((TextView) convertView.findViewById(R.id.test_tv)).setText(titles.get(position));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Returns the same instance every time, so each page keeps one fragment.
        return fragments.get(position);
    }
}
