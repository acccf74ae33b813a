package com.baijiayun.weilin.module_user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that takes the full height of its items, for use inside a scrolling parent where its
 * own scrolling would be cut off.
 */
public class CustomListView extends ListView {

    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public CustomListView(Context context) {
        // Chains through to the three-argument constructor with defStyle 0.
        this(context, null);
    }

    /**
     * 重写onMeasure方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the largest AT_MOST height so every item gets laid out
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param attrs   属性集合
     */
    public CustomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context  上下文对象
     * @param attrs    属性集合
     * @param defStyle 默认主题
     */
    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
