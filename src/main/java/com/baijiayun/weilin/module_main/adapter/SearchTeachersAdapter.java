/*
 * Binds teacher search results to rows showing the user name, the teacher info text and an avatar
 * loaded through GlideManager into the image view; the holder looks up these three views once per
 * inflated item.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.TeacherListBean;

public class SearchTeachersAdapter extends CommonRecyclerAdapter<TeacherListBean, SearchTeachersAdapter.ViewHolder> {
    public SearchTeachersAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TeacherListBean bean, int position) {
        holder.nameTv.setText(bean.getUser_name());
        holder.descTv.setText(bean.getTeacher_info());

        // The avatar is loaded through GlideManager again on every bind, so a reused holder gets
        // the image of the current teacher.
        GlideManager.getInstance().setCommonPhoto(holder.teacherIv, mContext, bean.getAvatar());
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.main_list_item_teacher, null));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView teacherIv;
        private TextView nameTv;
        private TextView descTv;

        public ViewHolder(View itemView) {
            super(itemView);
            teacherIv = itemView.findViewById(R.id.iv_teacher);
            nameTv = itemView.findViewById(R.id.tv_name);
            descTv = itemView.findViewById(R.id.tv_desc);
        }
    }
}
