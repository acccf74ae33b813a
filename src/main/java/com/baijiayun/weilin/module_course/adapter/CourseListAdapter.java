/*
 * Lists CourseItem entries of two kinds in one RecyclerView: classify header rows and course
 * cards. getItemViewType returns each item's getFrom value. onCreateDefaultViewHolder builds a
 * header holder from a layout for type 1 and a CourseView-backed holder for any other value.
 * onBindViewHolder repeats the same test to choose how to cast and fill the holder.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_course.R;

import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.widget.CourseView;

public class CourseListAdapter extends CommonRecyclerAdapter<CourseItem, RecyclerView.ViewHolder> {

    public CourseListAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Each item decides its own row type, so headers and cards can be mixed in any order in
        // the data.
        return getItem(position).getFrom();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // view type 1 is a classify header, anything else a course card
        if (viewType == 1) {
            holder = new ClassifyViewHolder(mInflater.inflate(R.layout.course_recycler_item_classify, null));
        } else {
            CourseView courseView = new CourseView(mContext);
            holder = new ViewHolder(courseView);
            // The CourseView is built in code and has no layout params of its own; these make the
            // card fill the row width and wrap its own height.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, CourseItem item, int position) {
        // This test must match the one used at creation; otherwise the cast below would meet the
        // wrong holder class.
        if (getItemViewType(position) == 1) {
            ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
            classifyViewHolder.classifyDescTv.setText(item.getClassifyDesc());
            classifyViewHolder.classifyNameTv.setText(item.getClassifyTitle());
            GlideManager.getInstance().setCommonPhoto(classifyViewHolder.classifyIv, mContext, item.getCourseCover());
        } else {
            // The card's content is set by handing the whole CourseItem to the CourseView.
            CourseView courseView = (CourseView) holder.itemView;
            courseView.setCourseBean(item);
        }
    }

    /**
     * Holds no fields; the card is reached through itemView as a CourseView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);

        }


    }

    /**
     * Header row holder; its three views are found once in the constructor.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            classifyIv = itemView.findViewById(R.id.iv_classify);
            classifyNameTv = itemView.findViewById(R.id.tv_classify_name);
            classifyDescTv = itemView.findViewById(R.id.tv_classify_desc);
        }

        private ImageView classifyIv;
        private TextView classifyNameTv;
        private TextView classifyDescTv;
    }
}
