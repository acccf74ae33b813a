/*
 * Binds RelativeCourse items to fixed-height rows. Each row shows the title with icons chosen from
 * the course type, the cover image and the teacher name. A learn-progress line is shown unless the
 * course type is 4. The ViewHolder looks up the four views once and sets the row size to full
 * width and 112dp tall.
 */
package com.baijiayun.weilin.module_course.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;

import www.baijiayun.module_common.helper.CourseIconHelper;

/**
 * mContext and mInflater used below come from CommonRecyclerAdapter.
 */
public class CourseMyLearnRelativeAdapter extends CommonRecyclerAdapter<CourseChapterInfo.RelativeCourse, CourseMyLearnRelativeAdapter.ViewHolder> {
    public CourseMyLearnRelativeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CourseChapterInfo.RelativeCourse data, int position) {

        CourseIconHelper.setupTextWithIcons(mContext, holder.recordTitleTv, data.getTitle(), data.getCourse_type(), 3, -1, -1, -1, -1);
        GlideManager.getInstance().setCommonPhoto(holder.courseIv, mContext, data.getCourse_cover());
        // The teacher name is inserted into the common_teacher_pre format string.
        holder.recordTeacherTv.setText(mContext.getString(R.string.common_teacher_pre, data.getTeacher_name()));
        // Type-4 rows hide the progress line. Other rows set it visible again because a recycled
        // holder may still be GONE from an earlier type-4 row.
        if (data.getCourse_type() == 4) {
            holder.recordLearnProgressTv.setVisibility(View.GONE);
        } else {
            holder.recordLearnProgressTv.setVisibility(View.VISIBLE);
            // The chapter rate is passed as text, so a rate of 60 is formatted into
            // common_learn_progress as "60".
            holder.recordLearnProgressTv.setText(mContext.getString(R.string.common_learn_progress, String.valueOf(data.getChapter_rate())));
        }
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, which is why the
        // ViewHolder sets its own MATCH_PARENT by 112dp params.
        return new ViewHolder(mInflater.inflate(R.layout.course_recycler_item_my_learn_relative, null));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView recordTitleTv;
        TextView recordTeacherTv;
        TextView recordLearnProgressTv;
        ImageView courseIv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(112)));
            courseIv = itemView.findViewById(R.id.iv_course);
            recordTitleTv = itemView.findViewById(R.id.tv_record_title);
            recordTeacherTv = itemView.findViewById(R.id.tv_record_teacher);
            recordLearnProgressTv = itemView.findViewById(R.id.tv_record_learn_progress);
        }
    }

}
