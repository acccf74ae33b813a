/*
 * Binds LiveItemBean entries into today's-live rows, each showing a course-type icon, chapter and
 * course names, a formatted time window and an action button. onBindViewHolder first picks the
 * icon through getCourseImageResource. Course type 7 gets a reduced row with the action button
 * hidden. Every other row gets button text, background and time-status text chosen by play_type,
 * and a name layout chosen by course_period_type. Clicks on the action button are wired once per
 * holder in onCreateDefaultViewHolder and passed to onItemClickListener with the row's current
 * adapter position and item.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.LiveItemBean;

public class TodayLiveAdapter extends CommonRecyclerAdapter<LiveItemBean,TodayLiveAdapter.ViewHolder> {
    public TodayLiveAdapter(Context context) {
        super(context);
    }

    /**
     * Status codes for getLiveTimeStatus, numbered in the order of the phases around the live
     * window.
     */
    private static final int TIME_STATUS_BEFORE_LIVE = 1;
    private static final int TIME_STATUS_IN_LIVE = 2;
    private static final int TIME_STATUS_AFTER_LIVE = 3;
    private static final int TIME_STATUS_AFTER_LIVE_NO_PLAYBACK = 4;

    @Override
    protected void onBindViewHolder(ViewHolder holder, LiveItemBean data, int position) {
        int courseType = data.getCourse_type();
        int coursePeriodType = data.getCourse_period_type();
        holder.courseTypeIv.setImageResource(getCourseImageResource(courseType, coursePeriodType));
        // Course type 7 shows only its name, in the chapter line. Course name and time text are
        // set to empty strings rather than left alone, because a recycled holder would otherwise
        // keep another row's text.
        if (courseType == 7) {
            holder.chapterNameTv.setVisibility(View.VISIBLE);
            holder.chapterNameTv.setText(data.getName());
            holder.courseNameTv.setText("");
            holder.timeStatusTv.setText("");
            holder.actionTv.setVisibility(View.GONE);
        } else {
            // Visibility and the enabled state are reset on every bind, since a recycled holder
            // may come from a type-7 row (button GONE) or a no-playback row (button disabled).
            holder.actionTv.setVisibility(View.VISIBLE);
            holder.actionTv.setEnabled(true);
            int startTime = data.getStart_play();
            int endTime = data.getEnd_play();
            // Produces "start-end", each end formatted by TimeUtils.getTime from the item's
            // start_play and end_play values.
            String timeStr = getLiveTime(startTime, endTime);
            getLiveTimeStatus(startTime, endTime);
            // Judging by the string resources, play_type 1 is before class, 2 is in class, and 3
            // or 4 is after class. A value outside 1–4 matches no case, so the action text,
            // background and time status keep whatever the recycled holder last showed.
            switch (data.getPlay_type()) {
                case 1:
                    holder.actionTv.setText(R.string.main_not_start);
                    holder.actionTv.setBackgroundResource(R.drawable.common_shape_button_rect2_disable);
                    holder.timeStatusTv.setText(mContext.getString(R.string.main_before_play_time, timeStr));
                    holder.timeStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_color_content));
                    break;
                case 2:
                    holder.actionTv.setText(R.string.main_entry_class);
                    holder.actionTv.setBackgroundResource(R.drawable.common_shape_button_rect2_main_color);
                    holder.timeStatusTv.setText(mContext.getString(R.string.main_in_play_time, timeStr));
                    holder.timeStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.main_bg));
                    break;
                case 3:
                case 4:
                    // A disabled button does not deliver clicks, so an item without playback never
                    // reaches onItemClickListener from this button.
                    if (data.supportPlayBack()) {
                        holder.actionTv.setText(R.string.main_play_back);
                        holder.actionTv.setBackgroundResource(R.drawable.common_shape_button_rect2_main_color);
                    } else {
                        holder.actionTv.setText(R.string.main_no_play_back);
                        holder.actionTv.setBackgroundResource(R.drawable.common_shape_button_rect2_disable);
                        holder.actionTv.setEnabled(false);
                    }
                    holder.timeStatusTv.setText(mContext.getString(R.string.main_after_play_time, timeStr));
                    holder.timeStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_color_content));
                    holder.actionTv.setBackgroundResource(R.drawable.common_shape_button_rect2_main_color);
                    break;
            }
            // Period type 10, which also gets the 1v1 icon, hides the chapter line and shows the
            // name at 16sp in fake bold. Other items show the title in the chapter line and the
            // name at 13sp, plain. Both branches set size and boldness because the paint state
            // survives recycling.
            if (data.getCourse_period_type() == 10) {
                holder.chapterNameTv.setVisibility(View.GONE);
                holder.courseNameTv.setText(data.getName());
                holder.courseNameTv.setTextSize(16);
                holder.courseNameTv.getPaint().setFakeBoldText(true);
            } else {
                holder.courseNameTv.setTextSize(13);
                holder.chapterNameTv.setVisibility(View.VISIBLE);
                holder.chapterNameTv.setText(data.getTitle());
                holder.courseNameTv.setText(data.getName());
                holder.courseNameTv.getPaint().setFakeBoldText(false);
            }
        }

    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View contentView = mInflater.inflate(R.layout.main_recycler_item_today_live, null);
        ViewHolder viewHolder=new ViewHolder(contentView);
        // The position is read when the click happens, not captured at bind time, because items
        // can move after binding. getAdapterPosition returns -1 while the holder has no valid
        // position, and the guard drops such clicks.
        viewHolder.actionTv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int position=viewHolder.getAdapterPosition();
                if (position >= 0) {
                    onItemClickListener.onItemClick(position, v, getItem(position));
                }
            }
        });
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView courseTypeIv;
        TextView actionTv;
        TextView timeStatusTv;
        TextView chapterNameTv;
        TextView courseNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            courseTypeIv= itemView.findViewById(R.id.iv_course_type);
            timeStatusTv=itemView.findViewById(R.id.tv_time_status);
            actionTv =itemView.findViewById(R.id.tv_action);
            chapterNameTv=itemView.findViewById(R.id.tv_chapter_name);
            courseNameTv =itemView.findViewById(R.id.tv_course_name);
        }
    }

    /**
     * The checks run in order, so course types 1 and 4 take precedence over the period type. For
     * example, course type 4 with period type 10 gives the public icon, course type 2 with period
     * 10 gives the 1v1 icon, and any other combination gives the live icon.
     */
    private int getCourseImageResource(int courseType, int coursePeriodType) {
        if (courseType == 1) {
            return R.drawable.common_course_live_icon;
        } else if (courseType == 4) {
            return R.drawable.common_course_public_icon;
        } else if (coursePeriodType == 10) {
            return R.drawable.common_course_1v1_icon;
        } else {
            return R.drawable.common_course_live_icon;
        }
    }

    // Times are in seconds since the epoch
    private int getLiveTimeStatus(int startTime, int endTime) {
        // Both bounds are inclusive for "in live". With start 1000 and end 2000, now 1000 and now
        // 2000 both return TIME_STATUS_IN_LIVE, and only 2001 onward returns
        // TIME_STATUS_AFTER_LIVE.
        int now = (int) (System.currentTimeMillis() / 1000);
        if (now < startTime) {
            return TIME_STATUS_BEFORE_LIVE;
        } else if (now <= endTime) {
            return TIME_STATUS_IN_LIVE;
        }
        return TIME_STATUS_AFTER_LIVE;
    }

    private String getLiveTime(int startTime, int endTime) {
        return TimeUtils.getTime(startTime) + "-" + TimeUtils.getTime(endTime);
    }
}
