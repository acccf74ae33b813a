/*
 * Shows a study-helper list in a RecyclerView where each StudyHelperItemBean's own viewType value
 * picks its card. Value 0 gives a header card with statistics: days, subjects, books, time and
 * level. Value 1 gives a content card with a title, subtitle, text and a cover image that
 * GlideManager loads. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts by the same type to fill it. setList replaces the adapter's own list and
 * calls no notify method, so refreshing the view is left to the caller.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.StudyHelperItemBean;

import java.util.ArrayList;
import java.util.List;

public class StudyHelperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setList copies the elements in, so later structural changes to the
     * caller's list do not reach it.
     */
    private List<StudyHelperItemBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * These equal the bean viewType values they are mapped from, 0 for the header and 1 for
     * content.
     */
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_CONTENT = 1;

    public StudyHelperAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean decides the row type, so a header can sit at any position. A value other than 0
        // or 1 falls through to -1, a type that onCreateViewHolder has no case for.
        switch (list.get(position).getViewType()){
            case 0:
                return VIEW_HEADER;
            case 1:
                return VIEW_CONTENT;

        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast by view type so it matches the class created in onCreateViewHolder.
        StudyHelperItemBean item = list.get(position);
        switch (getItemViewType(position)){
            case VIEW_HEADER:
                ViewHeadHolder headHolder = (ViewHeadHolder) holder;
                headHolder.titleTv.setText(item.getTitle());
                // The numbers go through String.valueOf because setText(int) would treat them as
                // string resource ids.
                headHolder.daysTv.setText(String.valueOf(item.getDays()));
                headHolder.subNumTv.setText(String.valueOf(item.getSubjects()));
                headHolder.bookTv.setText(String.valueOf(item.getBooks()));
                headHolder.studyTimeTv.setText(String.valueOf(item.getTime()));
                headHolder.studyLevelTv.setText(item.getLevel());
                break;
            case VIEW_CONTENT:
                ViewItemHolder itemHolder = (ViewItemHolder)holder;
                itemHolder.titleTv.setText(item.getTitle());
                itemHolder.subTitleTv.setText(item.getSub_title());
                itemHolder.contentTv.setText(item.getContent());
                // The cover is handed to GlideManager along with the adapter's context.
                GlideManager.getInstance().setCommonPhoto(itemHolder.coverIv, mContext, item.getCover());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType){
            case VIEW_HEADER:
                // Inflating against the parent with attach set to false applies the parent's
                // layout params, while leaving it to RecyclerView to attach the view.
                view = LayoutInflater.from(mContext).inflate(R.layout.user_study_helper_header_item_view,parent,false);
                return new ViewHeadHolder(view);
            case VIEW_CONTENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.user_study_helper_item_view,parent,false);
                return new ViewItemHolder(view);
        }
        return null;
    }

    /**
     * Holds the header card's statistic text views.
     */
    class ViewHeadHolder extends RecyclerView.ViewHolder{

        private TextView daysTv;
        private TextView subNumTv;
        private TextView bookTv;
        private TextView studyTimeTv;
        private TextView studyLevelTv;
        private TextView titleTv;

        public ViewHeadHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            daysTv = itemView.findViewById(R.id.days_tv);
            subNumTv = itemView.findViewById(R.id.subs_tv);
            bookTv = itemView.findViewById(R.id.books_tv);
            studyTimeTv = itemView.findViewById(R.id.time_tv);
            studyLevelTv = itemView.findViewById(R.id.level_tv);
        }
    }

    /**
     * Holds the content card's text views and its cover image view.
     */
    class ViewItemHolder extends RecyclerView.ViewHolder{

        private TextView titleTv;
        private TextView subTitleTv;
        private ImageView coverIv;
        private TextView contentTv;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            subTitleTv = itemView.findViewById(R.id.sub_title_tv);
            coverIv = itemView.findViewById(R.id.cover_iv);
            contentTv = itemView.findViewById(R.id.content_tv);
        }
    }

    /**
     * Clearing before addAll makes this a full replacement. An empty argument leaves no rows, and
     * a null argument throws in addAll.
     */
    public void setList(List<StudyHelperItemBean> l){
        list.clear();
        list.addAll(l);
    }
}
