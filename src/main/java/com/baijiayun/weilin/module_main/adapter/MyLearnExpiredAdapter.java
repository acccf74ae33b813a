/*
 * Binds expired learning records to rows showing the title with course-type icons, the offline
 * date taken from the valid time, and the course's teachers. Tapping a teacher routes to the
 * teacher detail page through ARouter with the teacher id passed as a string.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.MyLearnItemBean;

import www.baijiayun.module_common.bean.ITheacherInfo;
import www.baijiayun.module_common.helper.CourseIconHelper;
import www.baijiayun.module_common.widget.TeacherLayoutView;

public class MyLearnExpiredAdapter extends CommonRecyclerAdapter<MyLearnItemBean, MyLearnExpiredAdapter.ViewHolder> {
    public MyLearnExpiredAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Turns a length into whole minutes by integer division by 60, then switches to hours at 60
     * minutes; for example 3599 gives "59min" and 5400 gives 90 minutes, then "1.50h". The hour
     * text is formatted with the default locale, so its decimal separator can differ by device.
     */
    private String getPlayLength(long length) {
        long min = length / 60;
        if (min < 60) {
            return min + "min";
        } else {
            float hour = min * 1.0f / 60f;
            if (hour < 0.01f) {
                return "0h";
            } else {
                return String.format("%.2fh", hour);
            }
        }
    }

    @Override
    protected void onBindViewHolder(MyLearnExpiredAdapter.ViewHolder holder, MyLearnItemBean bean, int position) {
        // The course type decides which icons are placed next to the title.
        CourseIconHelper.setupTextWithIcons(mContext, holder.recordTitleTv, bean.getTitle(), bean.getCourse_type(), 1, -1, -1, -1, -1);
        holder.offlineTimeTv.setText(mContext.getString(R.string.main_offline_time, TimeUtils.getDate(bean.getValidTime())));

        // Teachers and their click listener are set again on every bind, so a reused holder always
        // shows and routes to the current item's teachers.
        holder.courseTeacherLl.setTeachers(bean.getTeachers());
        holder.courseTeacherLl.setOnTeacherClickListener(new TeacherLayoutView.TeacherClickListener() {
            @Override
            public void onTeacherClick(ITheacherInfo teacher) {
                // The id is converted to a string because the route receives it as a string extra.
                ARouter.getInstance().build("/teacher/teacherdetail")
                        .withString("teacher_id", String.valueOf(teacher.getTeacherId()))
                        .navigation();
            }
        });
    }

    @Override
    protected MyLearnExpiredAdapter.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyLearnExpiredAdapter.ViewHolder(mInflater.inflate(R.layout.main_item_list_my_learn_expired, parent, false), onClickListener);
    }

    /**
     * Looks up the row's views once; the listener passed in is not attached to any view here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView recordTitleTv;
        private TextView offlineTimeTv;
        private TeacherLayoutView courseTeacherLl;
        private TextView playLengthTv;

        public ViewHolder(View itemView, CommonRecyclerAdapter.OnClickListener onClickListener) {
            super(itemView);
            recordTitleTv = itemView.findViewById(R.id.tv_record_title);
            offlineTimeTv = itemView.findViewById(R.id.tv_offline_time);
            courseTeacherLl = itemView.findViewById(R.id.ll_course_teacher);
            playLengthTv = itemView.findViewById(R.id.tv_play_length);
        }

    }
}
