/*
 * Shows a list of CourseUnionItemBean rows in a RecyclerView in two layouts: a title row with one
 * text, and a course row with a name, a formatted price and a delete icon. Each item picks its
 * layout through getViewType(). onCreateDefaultViewHolder inflates the matching holder, and
 * onBindViewHolder fills it from the item. A tap on the delete icon is handed, with the item and
 * its bound position, to the listener set through setOnDeletedListener; the adapter itself removes
 * nothing.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseUnionItemBean;

public class UnionItemAdapter extends CommonRecyclerAdapter<CourseUnionItemBean, RecyclerView.ViewHolder> {

    /**
     * Items must report 0 or 5 from getViewType(); for any other value no holder is created.
     */
    private static final int VIEW_TITLE_TYPE = 0;
    private static final int VIEW_ITEM_TYPE = 5;
    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnDeletedItemListener onDeletedListener;

    public UnionItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The data chooses the row layout: a bean whose view type is 0 becomes a title row, and 5
        // becomes a course row.
        return getItem(position).getViewType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TITLE_TYPE:
                return new ViewTitleHolder(mInflater.inflate(R.layout.course_item_adapter_union_title_dialog, null));
            case VIEW_ITEM_TYPE:
                return new ViewItemHolder(mInflater.inflate(R.layout.course_item_adapter_union_dialog, null));
        }
        return null;
    }

    public void setOnDeletedListener(OnDeletedItemListener onDeletedListener) {
        this.onDeletedListener = onDeletedListener;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final CourseUnionItemBean item, final int position) {
        // This is the same value as item.getViewType(), so the cast below matches the holder built
        // for this type.
        switch (getItemViewType(position)) {
            case VIEW_TITLE_TYPE:
                ViewTitleHolder viewTitleHolder = (ViewTitleHolder) holder;
                viewTitleHolder.mTitleTxt.setText(item.getTitle());
                break;
            case VIEW_ITEM_TYPE:
                ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
                viewItemHolder.mCourseNameTxt.setText(item.getTitle());
                // The raw price goes through PriceUtil.getCommonPrice, and the result fills the
                // common_price_format string resource.
                viewItemHolder.mPriceTxt.setText(mContext.getString(R.string.common_price_format, PriceUtil.getCommonPrice(item.getPrice())));
                // A new listener is set on each bind and captures this bind's item and position,
                // so those are what reach the delete callback.
                viewItemHolder.mDeletedImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onDeletedListener != null)
                            onDeletedListener.deletedItem(item, position);
                    }
                });
                break;
        }

    }

    /**
     * Receives the tapped bean and the adapter position it was bound at.
     */
    public interface OnDeletedItemListener {
        void deletedItem(CourseUnionItemBean item, int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it looks up the
     * title view once, at creation.
     */
    class ViewTitleHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt;

        public ViewTitleHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTxt = itemView.findViewById(R.id.course_name);
        }
    }

    /**
     * Looks up the name, price and delete views once, so binding only has to set values.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        private TextView mCourseNameTxt;
        private TextView mPriceTxt;
        private ImageView mDeletedImg;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            mCourseNameTxt = itemView.findViewById(R.id.course_name_txt);
            mPriceTxt = itemView.findViewById(R.id.price_txt);
            mDeletedImg = itemView.findViewById(R.id.delete_img);
        }
    }
}
