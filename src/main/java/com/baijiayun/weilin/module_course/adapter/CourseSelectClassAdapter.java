/*
 * Backs a list of class buttons for picking classes, and keeps the chosen ids in stringSet.
 * getView colours each row from one of three sources: select-all mode set by setSelect, ids passed
 * in through setHaveSelect, or earlier clicks already in the set. Each click toggles the row's id
 * in the set and then calls userSelectOcc on the hosting context, which can read the live set
 * through getStringSet.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseSelectClassData;
import com.baijiayun.weilin.module_course.call.SelectClassCall;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CourseSelectClassAdapter extends BaseAdapter {

    /**
     * Kept by reference, so getCount and getItem read the caller's current list; haveSelect is
     * sized from it only once, in the constructor.
     */
    private List<CourseSelectClassData> courseSelectClassDatas;
    private Context mContext;
    private Set<String> stringSet;
    private String[]haveSelect;
    private boolean isSelect=false;

    private SelectClassCall mCall;

    public CourseSelectClassAdapter(List<CourseSelectClassData> courseSelectClassDatas, Context mContext) {
        this.courseSelectClassDatas = courseSelectClassDatas;
        this.mContext=mContext;
        stringSet=new HashSet<>();
        haveSelect = new String[courseSelectClassDatas.size()];
        // The context must implement SelectClassCall, or this cast throws ClassCastException when
        // the adapter is created.
        mCall= (SelectClassCall) mContext;
    }

    @Override
    public int getCount() {
        return courseSelectClassDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return courseSelectClassDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the same set the adapter changes, not a copy, so it reflects clicks and any rows
     * already bound in select-all mode.
     */
    public Set<String> getStringSet() {
        return stringSet;
    }

    class CourseSelectClassHolder{
        TextView button;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final CourseSelectClassData data= (CourseSelectClassData) getItem(position);
        final CourseSelectClassHolder holder;
        if (convertView==null){
            holder=new CourseSelectClassHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.course_selecrclass_item, null);
            holder.button = convertView.findViewById(R.id.class_bt);
            convertView.setTag(holder);
        }else {
            holder= (CourseSelectClassHolder) convertView.getTag();
        }
        holder.button.setText(data.getTitle());
        // In select-all mode every bound row is drawn selected and its id is added, so an id
        // enters the set only once its row has been bound; setTextColor(-1) is opaque white
        // (0xFFFFFFFF).
        if (isSelect){
            holder.button.setBackgroundResource(R.drawable.course_selectclass_yes_bg);
            holder.button.setTextColor(-1);
            stringSet.add(data.getId());
        }else {
            holder.button.setBackgroundResource(R.drawable.course_selectclass_no_bg);
            holder.button.setTextColor(mContext.getResources().getColor(R.color.course_rl_bg));
            // Outside select-all, a row is shown selected on bind if haveSelect or an earlier
            // click has put its id in stringSet.
            // A null or empty haveSelect leaves the row unselected.
            if (haveSelect != null && haveSelect.length != 0) {
                if (Arrays.asList(haveSelect).contains(data.getId())) {
                    stringSet.add(data.getId());
                    holder.button.setBackgroundResource(R.drawable.course_selectclass_yes_bg);
                    holder.button.setTextColor(-1);
                } else {
                    holder.button.setBackgroundResource(R.drawable.course_selectclass_no_bg);
                    holder.button.setTextColor(mContext.getResources().getColor(R.color.course_rl_bg));
                }
            }
            if (stringSet.contains(data.getId())) {
                holder.button.setBackgroundResource(R.drawable.course_selectclass_yes_bg);
                holder.button.setTextColor(-1);
            }
        }
        // The listener is replaced on every bind, so a recycled view always toggles the item at
        // its current position.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stringSet.contains(data.getId())){
                    stringSet.remove(data.getId());
                    holder.button.setBackgroundResource(R.drawable.course_selectclass_no_bg);
                    holder.button.setTextColor(mContext.getResources().getColor(R.color.course_rl_bg));
                }else {
                    stringSet.add(data.getId());
                    holder.button.setBackgroundResource(R.drawable.course_selectclass_yes_bg);
                    holder.button.setTextColor(-1);
                }
                mCall.userSelectOcc();
            }
        });

        return convertView;
    }

    public void setHaveSelect(String[] haveSelect) {
        this.haveSelect = haveSelect;
    }

    /**
     * Turning select-all off empties the set, which drops clicked and preselected ids too; turning
     * it on keeps existing ids. Nothing is notified here, so rows change only when they are next
     * bound.
     */
    public void setSelect(boolean select) {
        if (!select) {
            stringSet.clear();
        }
        isSelect = select;
    }
}
