/*
 * Supplies the rows of a nested course list. Each row shows a CourseItemListData's title, a cover
 * image loaded through GlideManager, the start time formatted by DateUtils, and a watch-progress
 * label and bar. Rows are recycled through a CourseItemConetentHoler kept in the row view's tag.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseItemListData;
import com.baijiayun.weilin.module_course.utils.DateUtils;

import java.util.List;

public class CourseItemContentAdapter extends BaseAdapter {

    private List<CourseItemListData> courseItemListData;
    private Context mContext;

    public CourseItemContentAdapter(List<CourseItemListData> courseItemListData, Context mContext) {
        this.courseItemListData = courseItemListData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The list is read directly and must be non-null; CourseItemAdapter passes each group's
        // getCourseList result here.
        return courseItemListData.size();
    }

    @Override
    public Object getItem(int position) {
        return courseItemListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CourseItemListData CourseListData = (CourseItemListData) getItem(position);
        CourseItemConetentHoler conetentHoler;

        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            conetentHoler = new CourseItemConetentHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_item_adapter_courseritem_content_layout, null);
            conetentHoler.content_tv = convertView.findViewById(R.id.content_tv);
            conetentHoler.courselist_img = convertView.findViewById(R.id.courselist_img);
            conetentHoler.watchprogress = convertView.findViewById(R.id.watchprogress);
            conetentHoler.progress = convertView.findViewById(R.id.progress);
            conetentHoler.time_tv = convertView.findViewById(R.id.time_tv);
            convertView.setTag(conetentHoler);
        } else {
            conetentHoler = (CourseItemConetentHoler) convertView.getTag();
        }
        conetentHoler.content_tv.setText(CourseListData.getTitle());
        // Loads the cover URL into courselist_img through GlideManager, also passing the
        // common_course_dufault drawable.
        GlideManager.getInstance().setCommonPhoto(conetentHoler.courselist_img, R.drawable.common_course_dufault, mContext, CourseListData.getCourse_cover(), true);
        conetentHoler.watchprogress.setText("观看进度" + 12 + "%");
        // DateUtils.timesTwo turns the start play date into the text shown in time_tv.
        String time = DateUtils.timesTwo(CourseListData.getStart_play_date());
        conetentHoler.time_tv.setText(time);
        conetentHoler.progress.setProgress(12);
        return convertView;

    }

    class CourseItemConetentHoler {
        TextView content_tv;
        TextView watchprogress;
        TextView time_tv;
        ImageView courselist_img;
        ProgressBar progress;
    }
}
