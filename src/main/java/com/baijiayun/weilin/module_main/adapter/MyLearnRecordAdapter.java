/*
 * Binds learning records to rows in a mode chosen at construction and by setO2O. The one-argument
 * constructor gives an always-shown menu with a delete action; the two-argument one gives a revert
 * action and shows the menu only when its flag is true. O2O mode adds a dated time slot and a
 * plain teacher list, while other modes show teacher avatars that route to the teacher detail page
 * on tap. Row and action taps go to the base adapter's click listener, which finds the row through
 * the holder set as each view's tag.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.MyLearnItemBean;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.CommonTeacherBean;
import www.baijiayun.module_common.bean.ITheacherInfo;
import www.baijiayun.module_common.widget.TeacherAvatarLayoutView;
import www.baijiayun.module_common.widget.TeacherLayoutView;

public class MyLearnRecordAdapter extends CommonRecyclerAdapter<MyLearnItemBean, MyLearnRecordAdapter.MyLearnRecordViewHolder> {

    /**
     * Read on each bind, so calling setO2O changes rows only when they are bound again.
     */
    private boolean isO2O = false;

    /**
     * Chooses the action label: true gives delete, false gives revert.
     */
    private boolean isOut;

    public MyLearnRecordAdapter(Context context) {
        this(context, true);
        // Must run after the delegated constructor, which sets isOut to false; reversing the order
        // would give this constructor the revert label.
        isOut = true;
    }

    /**
     * Final and set only in the two-argument constructor; when true the row's menu is shown.
     */
    private final boolean isDeleted;

    public MyLearnRecordAdapter(Context mContext, boolean isDeleted) {
        super(mContext);
        this.isOut = false;
        this.isDeleted = isDeleted;
    }

    /**
     * Integer division by 60 gives whole minutes, so 3599 gives "59min"; from 60 minutes it shows
     * hours to two decimals, so 5400 becomes "1.50h" in the default locale's number format.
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

    public void setO2O(boolean o2o) {
        this.isO2O = o2o;
    }

    @Override
    protected void onBindViewHolder(MyLearnRecordViewHolder holder, MyLearnItemBean bean, int position) {
        holder.recordTitleTv.setText(bean.getTitle());
        // In O2O mode the time slot reads as the start date, a space, then start and end times
        // joined by a dash.
        if (isO2O) {
            long startTime = bean.getStartPlay();
            long endTime = bean.getEndPlay();
            holder.courseTime.setText(TimeUtils.getDate(startTime) + " " + String.format("%s-%s", TimeUtils.getTime(startTime), TimeUtils.getTime(endTime)));
            holder.courseTime.setVisibility(View.VISIBLE);
        } else {
            holder.courseTime.setVisibility(View.GONE);
        }
        // The valid time is used only above 10, otherwise a positive arrive time, otherwise the
        // text is cleared so a reused holder does not keep the last row's date.
        if(bean.getValidTime()>10) {
            holder.offlineTimeTv.setText(mContext.getString(R.string.main_offline_time, TimeUtils.getDate(bean.getValidTime())));
        }else if(bean.getArriveTime()>0)
        {
            holder.offlineTimeTv.setText(mContext.getString(R.string.main_offline_time, TimeUtils.getDate(bean.getArriveTime())));
        }else
        {
            holder.offlineTimeTv.setText("");
        }

        // Without a teacher list, build one from the single teacher fields
        if (bean.getTeachers() == null || bean.getTeachers().size() == 0) {
            final String teacherName = bean.getTeacher_name();
            final String teacherAvatar = bean.getTeacherAvatar();
            final int teacherId = bean.getTeacherId();
            List<CommonTeacherBean> teacherBeans = new ArrayList<>();
            CommonTeacherBean teacherBean = new CommonTeacherBean();
            teacherBean.setAvatar(teacherAvatar);
            teacherBean.setTeacherId(teacherId);
            teacherBean.setTeacherName(teacherName);
            teacherBeans.add(teacherBean);
            bean.setTeachers(teacherBeans);
        }
        // The two teacher views are toggled together so that only one is visible; the click route
        // is attached only to the avatar view.
        if (!isO2O) {
            holder.courseTeacherLlAvatar.setVisibility(View.VISIBLE);
            holder.courseTeacherLl.setVisibility(View.GONE);
            holder.courseTeacherLlAvatar.setTeachers(bean.getTeachers());
            holder.courseTeacherLlAvatar.setOnTeacherClickListener(new TeacherLayoutView.TeacherClickListener() {
                @Override
                public void onTeacherClick(ITheacherInfo teacher) {
                    ARouter.getInstance().build("/teacher/teacherdetail")
                            .withString("teacher_id", String.valueOf(teacher.getTeacherId()))
                            .navigation();
                }
            });
        } else {
            holder.courseTeacherLlAvatar.setVisibility(View.GONE);
            holder.courseTeacherLl.setVisibility(View.VISIBLE);
            holder.courseTeacherLl.setTeachers(bean.getTeachers());
        }

        // The menu visibility depends only on the constructor flag, so every row of one adapter
        // shows the same state.
        if (isDeleted) {
            holder.menu.setVisibility(View.VISIBLE);
        } else {
            holder.menu.setVisibility(View.GONE);
        }
        holder.playLengthTv.setText(getPlayLength(bean.getPlayLength()));
        holder.actionTv.setText(isOut ? R.string.common_delete : R.string.common_revert);
    }

    @Override
    protected MyLearnRecordViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyLearnRecordViewHolder(mInflater.inflate(R.layout.main_item_list_my_learn_record, parent, false), onClickListener);
    }

    public static class MyLearnRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView recordTitleTv;
        private TextView offlineTimeTv;
        private TeacherLayoutView courseTeacherLl;
        private TeacherAvatarLayoutView courseTeacherLlAvatar;
        private TextView playLengthTv;
        private TextView actionTv;
        private TextView courseTime;
        private LinearLayout menu;

        /**
         * The content area and the action label both tag the holder and share one listener, so the
         * listener tells rows apart by tag and views apart by id.
         */
        public MyLearnRecordViewHolder(View itemView, CommonRecyclerAdapter.OnClickListener onClickListener) {
            super(itemView);
            recordTitleTv = itemView.findViewById(R.id.tv_record_title);
            offlineTimeTv = itemView.findViewById(R.id.tv_offline_time);
            courseTeacherLl = itemView.findViewById(R.id.ll_course_teacher);
            courseTeacherLlAvatar = itemView.findViewById(R.id.ll_course_teacher_avatar);
            playLengthTv = itemView.findViewById(R.id.tv_play_length);
            actionTv = itemView.findViewById(R.id.tv_action);
            courseTime = itemView.findViewById(R.id.tv_course_time);
            menu = itemView.findViewById(R.id.menu);
            View content = itemView.findViewById(R.id.content);
            content.setTag(this);
            content.setOnClickListener(onClickListener);
            actionTv.setTag(this);
            actionTv.setOnClickListener(onClickListener);
        }

    }
}
