/*
 * Binds one daily vocabulary practice task: the title with its progress numbers, the count of
 * finished users, and a button whose text and enabled state follow whether the practice is open.
 * Taps on the button are passed to the item inner-click callback for the adapter to handle.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.nj.baijiayun.refresh.adapter.ItemAdapter;
import com.nj.baijiayun.refresh.adapter.ItemViewHolder;

import app.player.tags.ComponentGroup;

/**
 * 功能：课程日程表 词汇闯关任务
 */

@ComponentGroup(group = "CourseDaily")
public class CourseDailyVocabularyPracticeTaskHolder extends ItemViewHolder<DailyTaskBean> {
    public CourseDailyVocabularyPracticeTaskHolder(ViewGroup parent) {
        super(parent);
        // Only forwards the tap; what it does is decided by whoever handles the adapter's
        // inner-click callback.
        getView(R.id.tv_2finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemInnerViewClickCallBack(v);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_daily_task;
    }

    @Override
    public void bindData(DailyTaskBean dailyTaskBean, int position, ItemAdapter adapter) {
        setText(R.id.tv_title, getContext().getString(R.string.course_vocabulary_practice,dailyTaskBean.getNumber(),dailyTaskBean.getNumberCount()));
        setText(R.id.tv_finish_person, getContext().getString(R.string.course_person_finished, dailyTaskBean.getUserCount()));
        boolean freeMode = dailyTaskBean.isFreeMode();
        // The practice is open in free mode or when canPractice is true; the selected state marks
        // that the upper limit was reached.
        if (freeMode||dailyTaskBean.canPractice()) {
            setText(R.id.tv_2finish,dailyTaskBean.isComplete()? "已完成" : "去完成");
            getView(R.id.tv_2finish).setSelected(dailyTaskBean.reachedTheUpperLimit());
            getView(R.id.tv_2finish).setEnabled(true);
        } else {
            // When closed, an expired task shows "已过期" with its start time below, otherwise the
            // start time is shown on the button; either way the button is disabled and the
            // finished-user text is cleared.
            if (dailyTaskBean.isExperied()) {
                setText(R.id.tv_2finish,"已过期");
                setText(R.id.tv_time, dailyTaskBean.getStartTime());
                ((TextView)getView(R.id.tv_time)).setTextColor(getContext().getResources().getColor(R.color.main_text_color_content));
            } else {
                setText(R.id.tv_2finish, dailyTaskBean.getStartTime());
            }
            getView(R.id.tv_2finish).setEnabled(false);
            setVisible(R.id.tv_time,true);
            setText(R.id.tv_finish_person, "");
        }
        // Outside free mode an open practice also shows its start time; in free mode the time view
        // is left unchanged here.
        if (!freeMode && dailyTaskBean.canPractice()) {
            setVisible(R.id.tv_time, true);
            setText(R.id.tv_time,dailyTaskBean.getStartTime());
        }
    }
}
