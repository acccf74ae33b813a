/*
 * Turns an AbsListView into an endless picker that the user cannot drag and that spins to a chosen
 * entry of a string list. initListView makes the adapter the list's adapter, touch listener and
 * scroll listener, derives a fixed row height from the list's layout height and parks the list in
 * the middle of an Integer.MAX_VALUE-long virtual list whose rows repeat dataList by modulo.
 * updateSelect turns a target index into a pixel distance, and startScrollStep consumes it in
 * steps posted every 10 ms, with checkCalcDeviation adding 1 px steps until the row lines up.
 * Meanwhile onScroll scales and recolours each visible row by its distance from the middle row.
 */
package com.baijiayun.groupclassui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.baijiayun.groupclassui.R;

import java.util.List;

/**
 * - Listview 平滑滚动
 * - 滚动后动态计算滚动偏差
 * - 缩放字体
 * - 提供监听listview滑动状态
 */
public class AutoScrollAdapter extends BaseAdapter implements AbsListView.OnScrollListener, View.OnTouchListener {
    /**
     * 数字显示个数
     */
    private int maxNum = 5;

    /**
     * 字体正常尺寸
     */
    private float normalTextSize;

    /**
     * 字体放大尺寸
     */
    private float selectTextSize;

    /**
     * 字体正常颜色
     */
    @ColorInt
    private int normalTextColor;

    /**
     * 字体放大颜色
     */
    @ColorInt
    private int selectTextColor;

    private List<String> dataList;
    private Context context;
    private AbsListView listView;
    /**
     * Virtual position onScroll last recorded; updateSelect measures each spin from it, and
     * starting at Integer.MAX_VALUE / 2 leaves a huge run of rows ahead.
     */
    private int nowFirstPosition;
    /**
     * Added to the list's top in onScroll so the middle line is measured below the top padding.
     */
    private int listViewPaddingTop;

    /**
     * 若不为 -1 ，代表已经点了 updateSelect，且正在滚动中
     * 滚动到达目标数字且稳定后 置为 -1
     */
    private int targetFirstPosition = -1;
    /**
     * 每次选中时最少滚动的条目数
     */
    private static final int MIN_SCROLL_NUM = 30;
    /**
     * 监听器
     */
    private OnAutoScrollListener onAutoScrollListener;

    /**
     * 每个 item 的高度
     */
    private int itemHeight;
    /**
     * 用于计算所谓的useful区域高度
     * listView.getLayoutParams().height - listView.getPaddingTop() - listView.getPaddingBottom()
     */
    private int listViewVisibleHeight;
    /**
     * 滚动剩余距离
     */
    private double remainLength = 0;
    /**
     * 是否纠偏
     */
    private boolean isMakeUpDeviation = false;


    public interface OnAutoScrollListener {
        /**
         * 表示listView 已经滚动到位
         */
        void onStateIdle();
    }

    private AutoScrollAdapter(Context context) {
        this.context = context;
    }

    /**
     * 初始化listView并初始化其他参数
     *
     * @param listView listView
     * @return -
     */
    @SuppressLint("ClickableViewAccessibility")
    public static AutoScrollAdapter initListView(AbsListView listView, Context context) {
        AutoScrollAdapter adapter = new AutoScrollAdapter(context);
        listView.setOnTouchListener(adapter);
        listView.setOnScrollListener(adapter);
        listView.setAdapter(adapter);
        adapter.listViewPaddingTop = listView.getPaddingTop();
        // Uses the declared layout height, so the list needs a fixed pixel height in its layout
        // params for itemHeight to be meaningful.
        adapter.initParams(listView.getLayoutParams().height - listView.getPaddingTop() - listView.getPaddingBottom());
        // Set before setSelection so the initial selection and later spins share the same starting
        // position.
        adapter.nowFirstPosition = (Integer.MAX_VALUE / 2);//处于已知的数据量的正中心
        listView.setSelection(adapter.nowFirstPosition);
        adapter.listView = listView;
        // Both sizes are pixel values, matching the COMPLEX_UNIT_PX unit onScroll applies.
        adapter.normalTextSize = context.getResources().getDimensionPixelSize(R.dimen.bjysc_random_select_normal_text_size);
        adapter.selectTextSize = context.getResources().getDimensionPixelSize(R.dimen.bjysc_random_select_select_text_size);
        return adapter;
    }


    /**
     * 初始化参数
     * 计算每个item的高度 保存于 itemHeight
     *
     * @param listViewVisibleHeight 列表可见区域高度
     */
    private void initParams(int listViewVisibleHeight) {
        this.listViewVisibleHeight = listViewVisibleHeight;
        // Integer division drops the remainder: a visible height of 203 with maxNum 5 gives
        // itemHeight 40.
        this.itemHeight = listViewVisibleHeight / maxNum;
    }

    /**
     * 检测错位
     * @return 存在偏差需要纠正时返回true 否则 false
     */
    private boolean checkCalcDeviation() {
        if (listView == null || listView.getChildAt(0) == null) {
            return false;
        }
        double remain;
        // Past the target, the remainder is a full row while the first child's top is at or below
        // the list's top, otherwise the negative gap, so the nudge runs backwards.
        if (listView.getFirstVisiblePosition() > targetFirstPosition) {
            if (listView.getTop() <= listView.getChildAt(0).getTop()) {
                remain = itemHeight;
            } else {
                remain = listView.getChildAt(0).getTop() - listView.getTop();
            }
        } else if (listView.getFirstVisiblePosition() == targetFirstPosition) {
            if (listView.getTop() <= listView.getChildAt(0).getTop()) {
                remain = 0;
            } else {
                remain = listView.getChildAt(0).getTop() - listView.getTop();
            }
        } else {
            // Short of the target, the remainder is one row minus the part of it already scrolled
            // past.
            remain = itemHeight - (listView.getTop() - listView.getChildAt(0).getTop());
        }
        // Storing 0 here is what clears the busy guard in updateSelect once the list is aligned.
        this.remainLength = remain;
        this.isMakeUpDeviation = remain != 0;
        return isMakeUpDeviation;
    }

    /**
     * 执行滚动中 使用递归方式滚动
     */
    private void startScrollStep() {
        // Normal steps are a twentieth of what is left, capped at half a row: with 1312 px left
        // and itemHeight 40 the step is min(65.6, 20) = 20 px, and at 200 px left it is 10 px, so
        // the spin slows near the end; correction moves 1 px at a time.
        int dis = isMakeUpDeviation ? 1 : (int) Math.ceil(Math.min(Math.abs(remainLength) / 20, itemHeight / 2.0));
        dis = dis * (remainLength > 0 ? 1 : -1);
        listView.scrollListBy(dis);
        remainLength = remainLength - dis;
        // Each step posts the next one instead of looping, so the list redraws and fires onScroll
        // between steps.
        listView.postDelayed(() -> {
            if (Math.abs(remainLength) > 1) {
                startScrollStep();
            } else {
                if (checkCalcDeviation()) {
                    startScrollStep();
                    return;
                }
                // Snapping to the target fixes any sub-pixel drift before the listener is told the
                // spin is over.
                listView.setSelection(targetFirstPosition);
                targetFirstPosition = -1;
                if (onAutoScrollListener != null) {
                    onAutoScrollListener.onStateIdle();
                }
            }
        }, 10);
    }

    /**
     * Needs initListView to have run, since it reads listView; rows already inflated keep their
     * old height because getView sets the height only when it inflates a row.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        initParams(listViewVisibleHeight);
        listView.setSelection(nowFirstPosition);
    }

    @Override
    public int getCount() {
        // Reporting the largest count lets the list scroll far in either direction from the middle
        // start without reaching an end.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // An empty list makes the modulo throw ArithmeticException, and initValues must run before
        // rows are requested.
        return dataList.get(position % dataList.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bjysc_auto_scroll_item, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.bjysc_auto_scroll_item_name);
            convertView.setTag(holder);
            // Casts to LinearLayout.LayoutParams, so the row's text view must sit in a
            // LinearLayout in the item layout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvName.getLayoutParams();
            params.height = itemHeight;
            holder.tvName.setLayoutParams(params);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(dataList.get(position % dataList.size()));
        // Recycled rows keep the size and colour onScroll last gave them, so each bind restores
        // the normal look.
        holder.tvName.setTextSize(normalTextSize);
        holder.tvName.setTextColor(normalTextColor);
        return convertView;
    }

    public void initValues(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //此处不监听Idle状态
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.getChildAt(0) == null) {
            return;
        }
        // For 5 rows of 40 px the middle line is 2 × 40 = 80 px below the top padding, the top of
        // the centre row.
        int middleLine = view.getTop() + listViewPaddingTop + maxNum / 2 * itemHeight;
        int position = 0;
        for (int i = 0; i < visibleItemCount; i++) {
            View childAt = view.getChildAt(i);
            if (childAt == null) {
                return;
            }
            int childCenter = childAt.getTop();//取 item 顶部位置
            // Distance is capped at one row, so v runs from 0 at a row away or more to 1 for a row
            // whose top sits on the middle line; a top 20 px off gives v = 0.5.
            double middleDis = Math.min(Math.abs(childCenter - middleLine), itemHeight);
            double midToJudgeDis = itemHeight - middleDis;//越靠近中线 数字尺寸越大 [0~1]
            double v = midToJudgeDis / itemHeight;
            if (v < 0.5) {
                position = firstVisibleItem;
            }
            // Linear blend: with sizes 30 and 50, v = 0.5 gives 40 px.
            double textSize = normalTextSize + (selectTextSize - normalTextSize) * v;
            ViewHolder holder;
            Object tagObj = childAt.getTag();
            if (tagObj instanceof ViewHolder) {
                holder = (ViewHolder) tagObj;
                holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
                holder.tvName.setTextColor(v < 0.5 ? normalTextColor : selectTextColor);
                // Rows whose v is below 0.5 update nowFirstPosition, which updateSelect uses as
                // its starting point.
                if (position != nowFirstPosition) {
                    nowFirstPosition = position;
                    holder.tvName.requestLayout();
                }
            }
        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        //屏蔽掉触摸事件，将此事件消化掉。
        return event.getAction() == MotionEvent.ACTION_MOVE;

    }

    /**
     * 更新字体颜色
     *
     * @param normalTextColor 正常
     * @param selectTextColor 选中
     */
    public void setTextColor(@ColorInt int normalTextColor, @ColorInt int selectTextColor) {
        this.normalTextColor = normalTextColor;
        this.selectTextColor = selectTextColor;
    }

    public void setOnAutoScrollListener(OnAutoScrollListener onAutoScrollListener) {
        this.onAutoScrollListener = onAutoScrollListener;
    }

    /**
     * 滚动到选中位置：
     * 每次按剩余距离的一部分滚动,并重新计算剩余距离
     * 滚动速度终点时比较慢,慢动作滚动到位
     * 滚动结束后调用监听器
     * 检测偏差能计算并纠正偏差
     *
     * @param position 选中位置
     */
    public void updateSelect(int position) {
        // Any distance left means a spin is running, so the new request is dropped instead of
        // queued.
        if (remainLength != 0) {
            return; //正在滚动中
        }
        // With 10 entries, maxNum 5, nowFirstPosition % 10 = 3 and position 7: m = (7 − 2 − 3 +
        // 10) % 10 = 2, the step that puts entry 7 on the centre row.
        int m = (position - (maxNum / 2) - (nowFirstPosition % dataList.size()) + dataList.size()) % dataList.size();//目标位置相对当前位置在一轮内的偏移条目数
        // Continuing the example, n = (30 − 2) / 10 = 2 extra rounds, so the spin covers (2 + 1) ×
        // 10 + 2 = 32 rows, at least MIN_SCROLL_NUM.
        int n = (MIN_SCROLL_NUM - m) / dataList.size();//为保证至少滚动MIN_SCROLL_NUM个条目需额外滚动的轮数
        targetFirstPosition = nowFirstPosition + (n + 1) * dataList.size() + m;
        int scrollItemNum = (n + 1) * dataList.size() + m;

        // Each row counts as itemHeight + 1 pixels: 32 rows of 40 px give 1312 px.
        remainLength = scrollItemNum * (itemHeight + 1);//居中对齐，需要滚动剩余总距离
        startScrollStep();
    }

    static class ViewHolder {
        TextView tvName;
    }

}
