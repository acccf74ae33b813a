/*
 * Shows course labels in a RecyclerView, one text view per CourseLabelBean. Each bind sets the
 * label title and enables the view only when the label is not checked.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_course.R;

import www.baijiayun.module_common.bean.CourseLabelBean;

public class CourseLabelAdapter extends CommonRecyclerAdapter<CourseLabelBean, CourseLabelAdapter.ViewHolder> {

    private Context mContext;

    public CourseLabelAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, CourseLabelBean courseLabelBean, int i) {
        viewHolder.button.setText(courseLabelBean.getLabelTitle());
        // Enabled state is the inverse of isChecked, so the checked label is the disabled one. It
        // is set on every bind, so a recycled holder never keeps the previous label's state.
        viewHolder.button.setEnabled(courseLabelBean.isChecked() ? false : true);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.common_item_course_label, null));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once when the holder is created.
            button = itemView.findViewById(R.id.label_name);
        }
    }
}
