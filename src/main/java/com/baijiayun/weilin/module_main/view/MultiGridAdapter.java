/*
 * Builds a filter panel into a LinearLayout as alternating rows: for each FilterBean, a title
 * TextView followed by a four-column GridView of its FilterItem choices. Each grid is backed by
 * its own single-choice GridAdapter. adapter() clears the container and recreates every row, and
 * each grid it creates registers its GridAdapter in mChildAdapters, so that list holds one adapter
 * per filter, in filter order. getFilterId, reset and setCourseType then read or change one
 * selected id per filter through those adapters.
 */
package com.baijiayun.weilin.module_main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.basic.utils.UIUtil;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.FilterBean;
import com.baijiayun.weilin.module_main.bean.FilterItem;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MultiGridAdapter {

    private Context mContext;
    private List<FilterBean> mFilters;
    /**
     * Filled only as grid rows are created in getView, and cleared by initFilter before a rebuild;
     * index i belongs to the filter at index i of mFilters.
     */
    private List<GridAdapter> mChildAdapters = new ArrayList<>();

    public MultiGridAdapter(Context context, ArrayList<FilterBean> filters) {
        mFilters = filters;
        mContext = context;
    }

    private void initFilter(LinearLayout parents) {
        // With no filters the clear is skipped, so any earlier rows and adapters stay in place.
        if (getCount() > 0) {
            parents.removeAllViews();
            mChildAdapters.clear();
        }
        // Passing null makes getView create a fresh view for every row, and creating a grid is
        // what adds its adapter to mChildAdapters.
        for (int i = 0; i < getCount(); i++) {
            View v = getView(i, null);
            parents.addView(v);
        }

    }

    public void adapter(LinearLayout parents) {
        initFilter(parents);
    }

    public int getCount() {
        // Two rows per filter: three filters give six rows, with titles at positions 0, 2 and 4
        // and grids at 1, 3 and 5.
        return mFilters == null ? 0 : mFilters.size() * 2;
    }

    /**
     * Returns one selected id per grid in filter order; a grid that was never touched reports the
     * default 0.
     */
    public List<Integer> getFilterId() {
        List<Integer> list = new ArrayList<>();
        for (GridAdapter adapter : mChildAdapters) {
            list.add(adapter.getSelectedId());
        }
        return list;
    }

    public int getItemViewType(int position) {
        return position % 2;
    }

    public View getView(int position, View convertView) {
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = View.inflate(mContext, R.layout.main_item_list_filter_title, null);
            } else {
                // 测量时不限制高度, 使GridView完整展开
                GridView mGridView = new GridView(mContext) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        // The height spec is AT_MOST with a very large size, so the grid measures
                        // all its rows at full height instead of scrolling inside the panel.
                        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) + 50);
                    }
                };

                convertView = mGridView;
                mGridView.setNumColumns(4);
                GridAdapter gridAdapter = new GridAdapter(mContext);
                mChildAdapters.add(gridAdapter);
                mGridView.setAdapter(gridAdapter);
                mGridView.setHorizontalSpacing(UIUtil.dp(mContext, 12));
                mGridView.setVerticalSpacing(UIUtil.dp(mContext, 18));
                convertView.setPadding(UIUtil.dp(mContext, 10), 0, UIUtil.dp(mContext, 10), UIUtil.dp(mContext, 15));
            }
        }
        // Row index maps to filter index by halving, so position 5 binds the grid of filter 2.
        if (getItemViewType(position) == 0) {
            ((TextView) convertView).setText(mFilters.get(position / 2).getName()); // 加载标题
        } else {
            ((GridAdapter) ((GridView) convertView).getAdapter()).setFilterList(mFilters.get(position / 2).getFilter()); //加载grid
        }
        return convertView;
    }

    public boolean isEnabled(int position) {
        return position % 2 != 0;
    }

    public static final class GridAdapter extends BaseAdapter {

        private final Context mContext;
        /**
         * Id of the chosen FilterItem; 0 is the default, and a cell counts as selected only when
         * its item id equals this value.
         */
        private Integer mSelectedId = 0;
        private List<FilterItem> mFilterList;

        public GridAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mFilterList == null ? 0 : mFilterList.size();
        }

        @Override
        public FilterItem getItem(int position) {
            return mFilterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public Integer getSelectedId() {
            return mSelectedId;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The click listener is set on every bind, so a view reused for another position
            // selects the position it now shows.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.main_item_grid_filter, null);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.log("v is enable? " + v.isSelected() + " position=" + position + " mSelectedId=" + mSelectedId);

                    // The click stores the item's id, not its position, and notifyDataSetChanged
                    // rebinds every cell so the previous choice is cleared.
                    mSelectedId = mFilterList.get(position).getId();
                    notifyDataSetChanged();
                }
            });
            FilterItem item = mFilterList.get(position);
            // Selected and enabled are set as opposites, so the chosen cell is selected and
            // disabled while the rest are unselected and enabled.
            convertView.setSelected(item.getId() == mSelectedId.intValue());
            ((TextView) convertView).setEnabled(item.getId() != mSelectedId.intValue());
            ((TextView) convertView).setText(item.getName());

            return convertView;
        }

        private int getDefaultSelectedId() {
            return 0;
        }

        /**
         * default reset
         */
        public void reset() {
            reset(getDefaultSelectedId());
        }

        public void setFilterList(List<FilterItem> mFilterList) {
            this.mFilterList = mFilterList;
            // Loading a new list drops the previous choice back to the default id.
            mSelectedId = getDefaultSelectedId();
            notifyDataSetChanged();
        }

        /**
         * reset selected item
         */
        public void reset(int id) {
            mSelectedId = id;
            notifyDataSetChanged();
        }

        /**
         * Has the same effect as reset(int): stores the id and rebinds the cells.
         */
        public void setSelectId(int type) {
            mSelectedId = type;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns every grid to the default id 0.
     */
    public void reset() {
        for (GridAdapter adapter : mChildAdapters) {
            adapter.reset();
        }
    }

    /**
     * Sets the first filter's choice to type and clears the others; if no grids have been built,
     * get(0) throws IndexOutOfBoundsException.
     */
    public void setCourseType(int type) {
        for (int i = 1; i < mChildAdapters.size(); i++) {
            mChildAdapters.get(i).reset();
        }
        mChildAdapters.get(0).reset(type);
    }
}
