/* Stand-in for the tab indicator library (shizhefei ViewPagerIndicator, not served): a row of tabs. */
package com.shizhefei.view.indicator;

public interface Indicator {

    /** What an IndicatorViewPager hands to its indicator: how many tabs and the view of each. */
    interface TabSource {
        int getCount();

        android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup container);
    }

    void setTabSource(TabSource source);

    void setCurrentItem(int position);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(int select);
    }
}
