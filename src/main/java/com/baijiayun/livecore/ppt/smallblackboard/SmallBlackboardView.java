/*
 * Builds and drives a PhotoViewPager that shows blackboard layers through
 * SmallBlackboardPagerAdapter. initViewpager must run before getView, getItemCount, goToPage or
 * initData, because it creates both the pager and the adapter. Page changes, whether made by code
 * or by swiping, update currentPageIndex, and each real layer page is reported to the callback
 * with its layer string.
 */
package com.baijiayun.livecore.ppt.smallblackboard;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baijiayun.livecore.PhotoViewPager;
import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;

import java.util.ArrayList;
import java.util.List;

public class SmallBlackboardView {

    private PhotoViewPager viewPager;
    private SmallBlackboardPagerAdapter adapter;
    private IWhiteboardViewCallback whiteboardViewCallback;
    private Context context;

    /**
     * Written by goToPage and by onPageSelected, so it follows swipes as well as calls from code.
     */
    public int currentPageIndex = 0;
    /**
     * Forwarded to the pager by setMaxPage; it starts with no practical limit.
     */
    public int maxPageIndex = Integer.MAX_VALUE;
    private List<String> layerList;

    public SmallBlackboardView(Context context, IWhiteboardViewCallback whiteboardViewCallback) {
        this.context = context;
        this.whiteboardViewCallback = whiteboardViewCallback;
    }

    public int getItemCount() {
        return adapter.getCount();
    }

    public View getView() {
        return viewPager;
    }

    /**
     * Pages outside the adapter's count are ignored: with 3 layers goToPage(3) does nothing, and
     * with an empty list only page 0 (the placeholder) is valid.
     */
    public void goToPage(int page) {
        if (page >= 0 && page < adapter.getCount()) {
            currentPageIndex = page;
            viewPager.setCurrentItem(currentPageIndex, true);
        }
    }

    /**
     * Keeps its own copy for onPageSelected lookups, and the adapter copies the list again.
     */
    public void initData(List<String> layerList) {
        this.layerList = new ArrayList<>(layerList);
        adapter.initData(this.layerList);
    }

    public void initViewpager(int bgResourceId) {
        viewPager = new PhotoViewPager(context);
        viewPager.setShapeTouchEnable(true);
        adapter = new SmallBlackboardPagerAdapter(whiteboardViewCallback);
        adapter.setOnViewTapListener((view, x, y) -> {
            if (whiteboardViewCallback != null) {
                whiteboardViewCallback.onViewTap(view, x, y);
            }
        });
        adapter.setBgResourceId(bgResourceId);
        viewPager.manualScrollLeft = true;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                // The single placeholder page of an empty list has no layer, so no page change is
                // reported for it.
                if (position >= layerList.size()) return;
                if (whiteboardViewCallback != null) {
                    whiteboardViewCallback.onPageChange(position, layerList.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * At the last page the next page is out of range, so goToPage ignores it; prePage behaves the
     * same way at page 0.
     */
    public void nextPage() {
        goToPage(currentPageIndex + 1);
    }

    public void notifyDataSetChange() {
        adapter.notifyDataSetChanged();
    }

    public void prePage() {
        goToPage(currentPageIndex - 1);
    }

    /**
     * Stored even before initViewpager, but the value is pushed to the pager only once the pager
     * exists.
     */
    public void setMaxPage(int maxPageIndex) {
        this.maxPageIndex = maxPageIndex;
        if (viewPager != null) {
            viewPager.maxPageIndex = maxPageIndex;
        }
    }

    /**
     * Has no effect before initViewpager has created the adapter.
     */
    public void setOnShapeSelectedListener(Whiteboard.OnShapeSelectedListener onShapeSelectedListener) {
        if (adapter != null) {
            adapter.setOnShapeSelectedListener(onShapeSelectedListener);
        }
    }
}
