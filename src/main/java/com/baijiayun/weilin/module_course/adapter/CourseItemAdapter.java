/*
 * Backs a ListView of course groups. Each row shows a group's year as its title and a nested
 * MyListView whose rows come from a CourseItemContentAdapter over that group's courses. Tapping a
 * course in the nested list opens CourseInfoActivity for that course. Rows are recycled by keeping
 * a CourseItemHolder in the row view's tag.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baijiayun.basic.utils.ToActivityUtil;
import com.baijiayun.basic.widget.MyListView;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.activity.CourseInfoActivity;
import com.baijiayun.weilin.module_course.bean.CourseItemListBean;
import com.baijiayun.weilin.module_course.bean.CourseItemListData;

import java.util.List;

public class CourseItemAdapter extends BaseAdapter {

    private List<CourseItemListBean> courseItemListBeans;
    private Context mContext;

    public CourseItemAdapter(List<CourseItemListBean> courseItemListBeans, Context mContext) {
        this.courseItemListBeans = courseItemListBeans;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must be non-null; an empty list gives a ListView with
        // no rows.
        return courseItemListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return courseItemListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemListBean courseItemListBean = (CourseItemListBean) getItem(position);
        CourseItemHolder holder;
        // The nested adapter is set on every bind, so a recycled row shows the courses of the
        // group it is now bound to, as its title does.
        if (convertView == null) {
            holder = new CourseItemHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_item_adapter_courseitem_layout, null);
            holder.myListView = convertView.findViewById(R.id.courseitem_lv);
            holder.title = convertView.findViewById(R.id.courseitem_tv);
            // Storing the holder in the tag lets a recycled row reuse its found views instead of
            // searching again.
            convertView.setTag(holder);
        } else {
            holder = (CourseItemHolder) convertView.getTag();
        }
        holder.myListView.setAdapter(new CourseItemContentAdapter(courseItemListBean.getCourseList(), mContext));
        holder.title.setText(courseItemListBean.getYear());
        // parent here is the nested list, so getItemAtPosition returns a CourseItemListData from
        // the nested adapter. Its id is sent as the string extra course_id; for example, id 42
        // becomes "42".
        holder.myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CourseItemListData courseItemListData = (CourseItemListData) parent.getItemAtPosition(position);
                //课程id
                ToActivityUtil.newInsance().toNextActivity(mContext, CourseInfoActivity.class, new String[]{"course_id", courseItemListData.getId() + ""});
            }
        });
        return convertView;
    }

    /**
     * Caches the two views of a group row between recycles.
     */
    class CourseItemHolder {
        TextView title;
        MyListView myListView;
    }
}
