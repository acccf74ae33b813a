package com.baijiayun.weilin.module_course.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.nj.baijiayun.refresh.adapter.ItemAdapter;
import com.nj.baijiayun.refresh.adapter.ItemViewHolder;

import app.player.tags.ComponentGroup;

/**
 * 功能：课程日程表 直播回放任务
 */

@ComponentGroup(group = "CourseDaily")
public class CourseDailyBackPlayHolder extends ItemViewHolder<DailyTaskBean.PeriodsInfoBean> {
    public CourseDailyBackPlayHolder(ViewGroup parent) {
        super(parent);
        // Only the action button reports clicks; the adapter's item-inner callback decides what
        // the tap does.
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
    public void bindData(DailyTaskBean.PeriodsInfoBean dailyTaskBean, int position, ItemAdapter adapter) {
        setText(R.id.tv_title, dailyTaskBean.getTitle());
        setText(R.id.tv_type, "直播/必修");
        setText(R.id.tv_finish_person, dailyTaskBean.getFullTime());
        // Playing wins over the play type; type 4 offers replay, type 1 has not started, any other
        // type has no replay. The button is enabled again first, as a recycled row may come
        // disabled, and disabled in the last two cases.
        getView(R.id.tv_2finish).setEnabled(true);
        if (dailyTaskBean.isPlaying()) {
            setText(R.id.tv_2finish, "进入教室");
        } else if (dailyTaskBean.getPlayType() == 4) {
            setText(R.id.tv_2finish, "查看回放");
        } else if (dailyTaskBean.getPlayType() == 1) {
            setText(R.id.tv_2finish, "未开始");
            getView(R.id.tv_2finish).setEnabled(false);
        } else {
            setText(R.id.tv_2finish, "暂无回放");
            getView(R.id.tv_2finish).setEnabled(false);
        }
    }

}
