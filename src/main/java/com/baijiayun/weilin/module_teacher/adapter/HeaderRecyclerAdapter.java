/*
 * Adapts a teacher detail bean into one list: row 0 is a header with avatar, name, description and
 * course count, and every later row is a course card. Course rows are created, bound and clicked
 * through an inner ItemAdapter, which sees positions shifted down by one. The course list in the
 * bean and the ItemAdapter's items hold the same courses. setData fills both, and addCourse
 * appends to both, so the row count (taken from the bean) and the bound items (taken from
 * ItemAdapter) stay in step. addCourse expects setData to have been called first.
 */
package com.baijiayun.weilin.module_teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_teacher.R;
import com.baijiayun.weilin.module_teacher.bean.TeacherDetailBean;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.widget.CommonCourseView;

public class HeaderRecyclerAdapter extends RecyclerView.Adapter {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_ITEM = 1;  //说明是不带有header的

    private ItemAdapter itemAdapter;

    public HeaderRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        itemAdapter = new ItemAdapter(context);
    }

    public void addCourse(List<CommonShopItem> data) {
        // Example: a bean with 3 courses gives 4 rows, and adding 2 courses notifies an insert of
        // 2 rows starting at position 4.
        int originSize = getItemCount();
        // The bean's list must grow too, because getItemCount counts rows from it, not from
        // itemAdapter.
        detailBean.getTeacherCourses().addAll(data);
        itemAdapter.addAll(data);
        notifyItemRangeInserted(originSize, getItemCount() - originSize);
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when the bean has no courses.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null bean gives no rows at all, and a bean with a null course list gives the header
        // alone.
        if (detailBean != null) {
            if (detailBean.getTeacherCourses() != null) {
                return detailBean.getTeacherCourses().size() + 1;
            }

            return 1;
        }

        return 0;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The count shown is the bean's total count, which can differ from the number of
            // courses loaded so far.
            headerHolder.courseCountTv.setText(mContext.getString(R.string.teacher_course_count, detailBean.getTotalCount()));
            headerHolder.descTv.setText(detailBean.getTeacher_info());
            headerHolder.nameTv.setText(detailBean.getName());
            GlideManager.getInstance().setCommonPhoto(headerHolder.teacherIv, mContext, detailBean.getAvatar());
        } else {
            // Example: row 3 binds ItemAdapter item 2, because the header takes row 0.
            itemAdapter.onBindViewHolder((ItemHolder) holder, position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(mInflater.inflate(R.layout.teacher_list_item_teacher_header, null));
        } else {
            // Every non-header view type is created by itemAdapter, which wraps a new
            // CommonCourseView.
            return itemAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    private TeacherDetailBean detailBean;

    public void setData(TeacherDetailBean teacherDetailBean) {
        detailBean = teacherDetailBean;
        // itemAdapter is given the same courses as the bean so that binding by index finds the
        // matching course.
        itemAdapter.addAll(detailBean.getTeacherCourses());
        notifyDataSetChanged();
    }

    public void setOnCourseClickListener(CommonRecyclerAdapter.OnItemClickListener<CommonShopItem> onItemClickListener) {
        itemAdapter.setOnItemClickListener(onItemClickListener);
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {

        private ImageView teacherIv;
        private TextView nameTv;
        private TextView descTv;
        private TextView courseCountTv;

        public HeaderHolder(View view) {
            super(view);
            teacherIv = view.findViewById(R.id.iv_teacher);
            nameTv = view.findViewById(R.id.tv_name);
            descTv = view.findViewById(R.id.tv_desc);
            courseCountTv = view.findViewById(R.id.tv_course_count);
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {

        public ItemHolder(View itemView) {
            super(itemView);
            // The course view is built in code with no layout params, so it is set to full width
            // and wrap-content height here.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }


    public static class ItemAdapter extends CommonRecyclerAdapter<CommonShopItem, ItemHolder> {
        @Override
        protected void onBindViewHolder(ItemHolder holder, CommonShopItem commonCourseModel, int position) {
            ((CommonCourseView) holder.itemView).setCourseBean(commonCourseModel);
        }

        public ItemAdapter(Context context) {
            super(context);
            // The click position is read as a row of the outer list, one past the course index
            // because of the header. Example: a click at position 1 reports mItems item 0.
            onClickListener = new OnClickListener() {
                @Override
                public void onClick(int position, View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position - 1, view, mItems.get(position - 1));
                    }
                }
            };
        }

        @Override
        protected ItemHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(new CommonCourseView(mContext));
        }
    }
}
