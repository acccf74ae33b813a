/*
 * Feeds an IndicatorViewPager both its pages and its tabs from one list of data items. Subclasses
 * turn each item into a fragment through getFragment and into a tab label through getTitle.
 * setData replaces the list and notifies, and since getItemPosition answers POSITION_NONE, the
 * pager rebuilds every page afterwards.
 */
package com.baijiayun.basic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.baijiayun.basic.R;
import com.baijiayun.basic.utils.DensityUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 配合指示器使用的 adapter
 */
public abstract class IndicatorAdapter<T> extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context mContext;
    /**
     * Starts empty, so getCount is 0 until setData is called; setData copies the items in rather
     * than keeping the caller's list.
     */
    private List<T> data;


    public IndicatorAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return getFragment(data.get(position));
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_indicator_item, container, false);
        }
        // The tab layout must have a TextView as its root, since the view is cast directly.
        TextView textView = (TextView) convertView;
        textView.setText(getTitle(data.get(position)));
        // Sets 10 dp of padding on the left and right on every bind, so reused tab views get it
        // too.
        int padding = DensityUtil.dp2px(10.0F);
        textView.setPadding(padding, 0, padding, 0);
        return convertView;
    }

    public void setData(List<T> mData) {
        this.data.clear();
        this.data.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    protected abstract Fragment getFragment(T data);

    protected abstract String getTitle(T data);

}
