/*
 * Base for ListView adapters that keeps items in a list and leaves filling each row to convert.
 * getView fetches a ViewHolder for the row layout given at construction, passes it with the item
 * to convert, and returns the holder's view. addAll and setNewData change the list, then call
 * notifyDataSetChanged.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 项目基类Adapter
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected final int mItemLayoutId;
    protected Context mContext;
    protected List<T> mDatas;

    public BaseAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mItemLayoutId = layoutId;
        // A null list becomes an empty ArrayList; a non-null one is kept as the same object, so
        // addAll also changes the caller's list.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    /**
     * 获得一个ViewHolder
     */
    private ViewHolder getViewHolder(View convertView, ViewGroup parent) {
        return ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
    }

    public void addAll(List<T> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置数据更新
     */
    public void setNewData(List<T> newData) {
        // A null argument is ignored and the old items stay shown.
        if (newData == null) {
            return;
        }

        mDatas = newData;
        notifyDataSetChanged();
    }

    /**
     * 在这里实现布局
     */
    public abstract void convert(ViewHolder holder, T t);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(convertView, parent);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }
}
