/*
 * Binds teacher summaries to list rows, each showing the avatar, name and description. The base
 * CommonRecyclerAdapter holds the items and calls the two overrides to create and fill rows.
 * ViewHolder looks up the three views once, when the row is created, so binding only sets their
 * content.
 */
package com.baijiayun.weilin.module_teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_teacher.R;
import com.baijiayun.weilin.module_teacher.bean.TeacherInfoBean;

public class TeacherListAdapter extends CommonRecyclerAdapter<TeacherInfoBean, TeacherListAdapter.ViewHolder> {

    public TeacherListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TeacherInfoBean teacherInfoBean, int position) {
        // Every field is set on each bind, so a recycled row never keeps text or an image from the
        // teacher it showed before.
        holder.nameTv.setText(teacherInfoBean.getName());
        holder.descTv.setText(teacherInfoBean.getTeacher_info());
        GlideManager.getInstance().setCommonPhoto(holder.teacherIv, mContext, teacherInfoBean.getAvatar());
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without a parent view.
        return new ViewHolder(mInflater.inflate(R.layout.teacher_list_item_teacher, null));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView teacherIv;
        private TextView nameTv;
        private TextView descTv;

        public ViewHolder(View view) {
            super(view);
            teacherIv = view.findViewById(R.id.iv_teacher);
            nameTv = view.findViewById(R.id.tv_name);
            descTv = view.findViewById(R.id.tv_desc);
        }
    }

}
