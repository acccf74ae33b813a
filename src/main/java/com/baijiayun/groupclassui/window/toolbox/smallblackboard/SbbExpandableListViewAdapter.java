/*
 * Supplies an ExpandableListView with exactly two groups of SbbStatusModel children: group 0 comes
 * from the active list and group 1 from the inactive list. Every lookup picks its list with the
 * same test, groupPosition == 0, so any other position reads the inactive list. Group headers show
 * an expand or collapse icon and a count from the matching list's size. Child rows show the
 * student's name, an optional group color dot and status marks. setData swaps both lists at once
 * and keeps the caller's lists rather than copies.
 */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.model.SbbStatusModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SbbExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Start empty so the adapter can be shown as two zero-count groups before setData is called.
     */
    private List<SbbStatusModel> sbbActiveStatusModelList = new ArrayList<>();
    private List<SbbStatusModel> sbbUnActiveStatusModelList = new ArrayList<>();

    @Override
    public int getGroupCount() {
        return 2;
    }

    /**
     * Size of the active list only; for example, 4 active and 7 inactive students give 4.
     */
    public int getActiveGroupCount() {
        return sbbActiveStatusModelList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupPosition == 0 ? sbbActiveStatusModelList.size() : sbbUnActiveStatusModelList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Groups carry no model object, so the position itself is returned as the group item and,
        // in getGroupId, as its id.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupPosition == 0 ? sbbActiveStatusModelList.get(childPosition) : sbbUnActiveStatusModelList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        SbbStatusModel studentModel = (SbbStatusModel) getChild(groupPosition, childPosition);
        // Child ids come from the user's id parsed as a long, so ids must be numeric strings or
        // Long.parseLong throws NumberFormatException. Because hasStableIds returns true, the list
        // expects a given student to keep the same id across data changes.
        return Long.parseLong(studentModel.user.getUserId());
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Kept in the row's tag so a recycled convertView skips the findViewById lookups.
     */
    static class GroupViewHolder {
        TextView groupTextView;
        ImageView itemStateIv;
    }

    static class SbbCommitStatusViewHolder {

        ImageView checkIv;
        ImageView redDotIv;
        TextView commitStudentTv;
        CircleColorView circleColorView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sbb_group_title, null);
            holder = new GroupViewHolder();
            holder.groupTextView = convertView.findViewById(R.id.sbb_group_title_tv);
            holder.itemStateIv = convertView.findViewById(R.id.sbb_group_state_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The indicator is set on every call because a recycled header may have been drawn in the
        // other state.
        if (isExpanded) {
            holder.itemStateIv.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.iv_lp_ui_down));
        } else {
            holder.itemStateIv.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.iv_lp_ui_group_close));
        }
        if (groupPosition == 0) {
            // The header text is a format string filled with the group's current size, so the
            // count only changes when the list redraws.
            holder.groupTextView.setText(parent.getContext().getResources().getString(R.string.sbb_active_group, sbbActiveStatusModelList.size()));
        } else {
            holder.groupTextView.setText(parent.getContext().getResources().getString(R.string.sbb_unactive_group, sbbUnActiveStatusModelList.size()));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SbbCommitStatusViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sbb_commit_status, null);
            holder = new SbbCommitStatusViewHolder();
            holder.checkIv = convertView.findViewById(R.id.sbb_commit_item_check_iv);
            holder.commitStudentTv = convertView.findViewById(R.id.sbb_commit_student_name);
            holder.redDotIv = convertView.findViewById(R.id.sbb_red_dot);
            holder.circleColorView = convertView.findViewById(R.id.view_group_color);
            convertView.setTag(holder);
        } else {
            holder = (SbbCommitStatusViewHolder) convertView.getTag();
        }
        List<SbbStatusModel> statusModelList = groupPosition == 0 ? sbbActiveStatusModelList : sbbUnActiveStatusModelList;
        SbbStatusModel statusModel = statusModelList.get(childPosition);
        if (statusModel != null) {
            // The user is cast to LPUserModel, so every model put in these lists must carry an
            // LPUserModel.
            LPUserModel lpUserModel = (LPUserModel) statusModel.user;
            // The color dot appears only for users with a nonzero groupId and a groupItem.
            // groupItem.color must be a string Color.parseColor accepts, such as "#RRGGBB", or it
            // throws IllegalArgumentException.
            if (lpUserModel.groupId != 0 && lpUserModel.groupItem != null) {
                holder.circleColorView.setVisibility(View.VISIBLE);
                holder.circleColorView.setColor(Color.parseColor(lpUserModel.groupItem.color));
            } else {
                holder.circleColorView.setVisibility(View.GONE);
            }
            switch (statusModel.sbbStatus) {
                case NORMAL:
                    holder.checkIv.setVisibility(View.GONE);
                    holder.redDotIv.setVisibility(View.GONE);
                    break;
                case COMMIT:
                    holder.checkIv.setVisibility(View.VISIBLE);
                    holder.redDotIv.setVisibility(View.VISIBLE);
                    break;
                case READ:
                    holder.checkIv.setVisibility(View.VISIBLE);
                    holder.redDotIv.setVisibility(View.GONE);
                    break;
            }
        }
        // The name is passed through CommonUtils.getEncodePhoneNumber before display.
        holder.commitStudentTv.setText(CommonUtils.getEncodePhoneNumber(statusModelList.get(childPosition).user.getName()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Does not notify the list view, so the caller must call notifyDataSetChanged before the new
     * lists appear.
     */
    public void setData(List<SbbStatusModel> sbbActiveStatusModelList, List<SbbStatusModel> sbbUnActiveStatusModelList) {
        this.sbbActiveStatusModelList = sbbActiveStatusModelList;
        this.sbbUnActiveStatusModelList = sbbUnActiveStatusModelList;
    }

}
