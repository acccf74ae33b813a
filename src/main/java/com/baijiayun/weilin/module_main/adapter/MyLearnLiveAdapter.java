/*
 * Binds live-course chapter entries to rows: the chapter name, a public-class tag shown only for
 * public classes, and a period string built from the start and end play times through the
 * common_date_period format.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.LiveCourseBean;

public class MyLearnLiveAdapter extends CommonRecyclerAdapter<LiveCourseBean.ListBean, MyLearnLiveAdapter.MyLearnViewHolder> {
    public MyLearnLiveAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolder(MyLearnViewHolder holder, LiveCourseBean.ListBean bean, int position) {
        holder.chapterNameTxt.setText(bean.getName());
        // Set on each bind so a reused holder hides the tag again for a non-public chapter.
        holder.publicClassTxt.setVisibility(bean.isPublicClass() ? View.VISIBLE : View.GONE);
        // Both ends go through TimeUtils.getTime before being placed in the period format.
        holder.chapterTimeTxt.setText(mContext.getString(R.string.common_date_period,
                TimeUtils.getTime(bean.getStart_play()),
                TimeUtils.getTime(bean.getEnd_play())));
    }

    @Override
    protected MyLearnViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyLearnViewHolder(mInflater.inflate(R.layout.main_item_list_my_learn_live, null));
    }

    /**
     * Looks up the row's views once per inflated item.
     */
    public static class MyLearnViewHolder extends RecyclerView.ViewHolder {
        TextView chapterNameTxt;
        TextView chapterTimeTxt;
        TextView publicClassTxt;
        TextView chapterTxt;

        public MyLearnViewHolder(View itemView) {
            super(itemView);
            chapterNameTxt = itemView.findViewById(R.id.chapter_name_txt);
            chapterTimeTxt = itemView.findViewById(R.id.chapter_time_txt);
            publicClassTxt = itemView.findViewById(R.id.public_class_txt);
            chapterTxt = itemView.findViewById(R.id.chapter_txt);
        }
    }
}
