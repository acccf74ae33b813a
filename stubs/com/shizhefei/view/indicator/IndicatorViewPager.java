/*
 * Stand-in for the tab indicator library (shizhefei ViewPagerIndicator, not served): joins an
 * indicator to a ViewPager, so a tab tap turns the page and a turned page selects its tab; the
 * adapter gives the tabs' views and the pages' fragments.
 */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager {

    private final Indicator indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(select -> viewPager.setCurrentItem(select, true));
        // Only the selected page is passed on. The library also feeds scroll offsets to its
        // indicator so the bar follows a swipe, which this stub does not do.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        adapter.indicator = indicator;
        viewPager.setAdapter(adapter.pagerAdapter);
        indicator.setTabSource(adapter.tabSource());
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int position, boolean smooth) {
        viewPager.setCurrentItem(position, smooth);
        indicator.setCurrentItem(position);
    }

    /** The tabs' views and the pages' fragments. */
    public abstract static class IndicatorFragmentPagerAdapter {
        private final FragmentStatePagerAdapter pagerAdapter;
        Indicator indicator;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        public void notifyDataSetChanged() {
            pagerAdapter.notifyDataSetChanged();
            if (indicator != null) {
                indicator.setTabSource(tabSource());
            }
        }

        Indicator.TabSource tabSource() {
            return new Indicator.TabSource() {
                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public View getView(int position, View convertView, ViewGroup container) {
                    return getViewForTab(position, convertView, container);
                }
            };
        }
    }
}
