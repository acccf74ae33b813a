/*
 * Lists study-history records, each wrapped with a checked flag, and supports an edit mode for
 * deleting them. A row shows the date header group only when its item carries a date, and it shows
 * the "today" string when that date equals the current date string. The name is the title and
 * course name; items that are not courses get an icon drawn in front of the name. setInEdit,
 * selectAll and removeAllSelected change the checked flags or the list, then call
 * notifyDataSetChanged. removeAllSelected also moves a removed item's date onto the next item that
 * is kept.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.StudyRecordItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.widget.MarginImageSpan;

public class StudyRecordAdapter extends CommonRecyclerAdapter<CheckedWrapper<StudyRecordItem>, StudyRecordAdapter.ViewHolder> {
    /**
     * When true, every bound row shows its delete checkbox.
     */
    private boolean isInEdit;

    public StudyRecordAdapter(Context context) {
        super(context);
    }

    private String getNowDateString(){
        // Passes the current time in seconds. The today check only matches if the result has the
        // same format as StudyRecordItem.getDate.
        return TimeUtils.getCourseDate(System.currentTimeMillis() / 1000);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CheckedWrapper<StudyRecordItem> itemCheckedWrapper, int position) {
        holder.deleteCb.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
        // The check state is set on every bind, because a recycled holder may still show a
        // previous row's state.
        holder.deleteCb.setChecked(itemCheckedWrapper.isChecked());
        StudyRecordItem bean = itemCheckedWrapper.getData();
        String date = bean.getDate();
        if (StringUtils.isEmpty(date)) {
            holder.topGroup.setVisibility(View.GONE);
        } else {
            holder.topGroup.setVisibility(View.VISIBLE);
            if (getNowDateString().equals(date))
                holder.dateTv.setText(R.string.user_today);
            else
                holder.dateTv.setText(date);
        }

        // updatedAt must be a numeric string; anything else makes Long.parseLong throw
        // NumberFormatException.
        holder.timeTv.setText(TimeUtils.getTime(Long.parseLong(bean.getUpdatedAt())));
        StringBuilder sb = new StringBuilder();
        // For example, title "Unit 3" and course "Math" give "Unit 3 | Math", and an empty title
        // gives just "Math".
        if (!TextUtils.isEmpty(bean.getTitle())) {
            sb.append(bean.getTitle());
            sb.append(" | ");
        }
        sb.append(bean.getCourseName());
        if (bean.isCourse()) {
            holder.NameTv.setText(sb.toString());
        } else {
            // The leading "1" only reserves index 0. The image span set over [0, 1) draws the icon
            // in its place.
            SpannableStringBuilder sbn = new SpannableStringBuilder("1" + sb.toString());
            MarginImageSpan marginImageSpan = new MarginImageSpan(mContext, R.drawable.user_icon_course_wave, 0);
            marginImageSpan.setRightMargin(5);
            sbn.setSpan(marginImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.NameTv.setText(sbn);
        }

    }


    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent, which is why the ViewHolder sets its own layout
        // params.
        return new ViewHolder(mInflater.inflate(R.layout.user_recycler_item_study_record, null));
    }

    public boolean isInEdit() {
        return isInEdit;
    }

    public List<StudyRecordItem> removeAllSelected() {
        // Removal goes through the iterator so that entries can be dropped while traversing.
        Iterator<CheckedWrapper<StudyRecordItem>> it = getItems().iterator();
        List<StudyRecordItem> removeList = new ArrayList<>();
        // Carries the last removed item's date forward. For example, A (date D1, checked), B (no
        // date, checked) and C (no date, kept) leave C with date D1.
        String dateTvName = null;
        while (it.hasNext()) {
            CheckedWrapper<StudyRecordItem> wrapper = it.next();
            StudyRecordItem item = wrapper.getData();
            if (wrapper.isChecked()) {
                if (item.getDate() != null)
                    dateTvName = item.getDate();
                removeList.add(item);
                it.remove();
            } else if (dateTvName != null) {
                // the first kept item inherits the date header of the removed ones before it,
                // unless it already starts its own date group
                if (StringUtils.isEmpty(item.getDate()))
                    item.setDate(dateTvName);
                dateTvName = null;
            }
        }
        // Returns the removed items in list order. If nothing was checked the list is empty and
        // the rows are only rebound.
        notifyDataSetChanged();
        return removeList;
    }

    public void selectAll() {
        for (CheckedWrapper<StudyRecordItem> wrapper : getItems()) {
            wrapper.setChecked(true);
        }
        notifyDataSetChanged();
    }

    public void setInEdit(boolean inEdit) {
        isInEdit = inEdit;
        // Entering edit mode clears every check. Leaving it keeps the flags, but the checkboxes
        // are hidden.
        if (isInEdit)
            for (CheckedWrapper<StudyRecordItem> wrapper : getItems()) {
                wrapper.setChecked(false);
            }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView NameTv;
        private TextView timeTv;
        private CheckBox deleteCb;
        private TextView dateTv;
        private Group topGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, needed because the view
            // was inflated without a parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            NameTv = itemView.findViewById(R.id.tv_periods_name);
            timeTv = itemView.findViewById(R.id.tv_time);
            deleteCb = itemView.findViewById(R.id.cb_delete);
            dateTv = itemView.findViewById(R.id.tv_date);
            topGroup = itemView.findViewById(R.id.top_group);
        }
    }
}
