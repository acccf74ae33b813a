/*
 * Shows a course's chapters as an expandable list: each chapter row carries its title, a
 * completed/total lesson count and an arrow, and the chapter's lessons follow it when it is
 * expanded. Lesson rows show type, play time, a download button whose icon follows the download
 * state, a highlight for the playing video and an optional after-school training line. An edit
 * mode shared by both row kinds shows checkboxes; setInEdit resets every check, and the two
 * selection queries count only checked lessons that can be downloaded. Download, training and
 * chapter-checkbox clicks are passed to listeners supplied by the caller.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.ExpandableRecyclerAdapter;
import com.baijiayun.basic.adapter.recyclerview.ParentViewHolder;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.ChapterCheckableWrapper;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.view.LoadingDrawable;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.widget.CommonSpannableTextView;

/**
 * Lesson wrappers are the child items and ChapterCheckableWrapper the parent items; the flat list
 * holds ParentWrapper entries with each expanded chapter's lessons directly after it.
 */
public class CourseChapterAdapter
        extends ExpandableRecyclerAdapter<CheckedWrapper<CoursePeriodsItem>, ChapterCheckableWrapper, CourseChapterAdapter.TitleViewHolder, CourseChapterAdapter.ChapterViewHolder> {
    /**
     * When true, both row kinds show their delete checkbox; change it only through setInEdit,
     * which also clears all checks.
     */
    private boolean isInEdit;
    /**
     * Starts non-null because onBindChildViewHolder calls equals on this field for every lesson.
     */
    private String highLightVideoId = "";
    private OnParentEditListener onParentEditListener;
    /**
     * Used only to format the after-school training text; other bindings use the base class's
     * mContext.
     */
    private Context context;

    public CourseChapterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 点击标题的处理控制
     *
     * @param parentPosition
     */
    public void clickTitle(int parentPosition) {
        // Flips the wrapper's expanded flag first, then refreshes that chapter's rows through
        // notifyParentChanged.
        boolean expanded = getParentItems().get(parentPosition).isExpanded();

        getParentItems().get(parentPosition).setExpanded(!expanded);
        // The flat index is found by identity because a chapter's index among parents differs from
        // its adapter position once earlier chapters are expanded, e.g. chapter 1 sits at position
        // 4 when chapter 0 is expanded with 3 lessons; if no entry matches, nothing is refreshed.
        for (int i = 0; i < getItemCount(); i++) {
            if (getListItem(i) == getParentItems().get(parentPosition)) {
                notifyParentChanged(i);
                break;
            }
        }
    }

    @Override
    public ChapterViewHolder createChildViewHolder() {
        // Inflating with a null root drops the XML layout params, which is why the holder sets its
        // own; the download listener is handed over at creation, so holders made before
        // setOnDownloadClickListener keep the old value.
        return new ChapterViewHolder(mInflater.inflate(R.layout.course_recycler_item_chapter_new, null), mContext, OnDownloadClickListener);
    }

    @Override
    public TitleViewHolder createParentViewHolder() {
        return new TitleViewHolder(mInflater.inflate(R.layout.course_recycler_item_chapter_title, null), mContext);
    }

    /**
     * Not static, so its click handlers can call the adapter's getListItem to find the lesson at
     * the clicked position.
     */
    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        private AppCompatCheckBox deleteCb;
        private TextView mPrefixNumTv, mCourseType, mEndTimeTv, mHasCompleteCourse, mGo2FinishTv, mFreeTv;
        private CommonSpannableTextView mTitleTv;
        private ImageView mDownVideo;
        private View mCourseView;
        private Group mGroupGo2FinishTask;

        public ChapterViewHolder(View itemView, Context context, OnDownloadClickListener onDownloadClickListener) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            deleteCb = itemView.findViewById(R.id.cb_delete);
            mPrefixNumTv = itemView.findViewById(R.id.tv_prefix_num);
            mTitleTv = itemView.findViewById(R.id.title);
            mCourseType = itemView.findViewById(R.id.course_type);
            mEndTimeTv = itemView.findViewById(R.id.end_time_tv);
            mDownVideo = itemView.findViewById(R.id.downVideo);
            mCourseView = itemView.findViewById(R.id.course_view);
            mHasCompleteCourse = itemView.findViewById(R.id.has_complete_course);
            mGo2FinishTv = itemView.findViewById(R.id.tv_go_2_finish);
            mGroupGo2FinishTask = itemView.findViewById(R.id.group_go_2_finish_task);
            mFreeTv = itemView.findViewById(R.id.tv_free);


            mDownVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDownloadClickListener != null) {
                        int adapterPosition = getAdapterPosition();
                        // The check also rejects NO_POSITION (-1) while the row is being removed;
                        // the item at the position is cast to a lesson wrapper.
                        if (adapterPosition > 0) {//第一个位置是Title定位
                            CheckedWrapper listItem = (CheckedWrapper) getListItem(adapterPosition);
                            onDownloadClickListener.onDownloadClick((CoursePeriodsItem) listItem.getData());
                        }
                    }
                }
            });


            // The training button reuses the same listener, calling its second method with the
            // row's lesson.
            mGo2FinishTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDownloadClickListener != null) {
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition > 0) {//第一个位置是Title定位
                            CheckedWrapper listItem = (CheckedWrapper) getListItem(adapterPosition);
                            onDownloadClickListener.onAfterSchoolTrainClick((CoursePeriodsItem) listItem.getData());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindChildViewHolder(CheckedWrapper<CoursePeriodsItem> childListItem, ChapterViewHolder holder) {
        // Set before the early return, so even lessons with id -1 follow edit mode.
        holder.deleteCb.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
        CoursePeriodsItem periodsItem = childListItem.getData();
        // Lessons with id -1 get no further binding.
        if (periodsItem.getId() == -1) {
            return;
        }

        holder.mPrefixNumTv.setText(periodsItem.getPrefix());
        if (isInEdit) {
            // Shown checked only when checked and downloadable, the same filter the selection
            // queries use, so a checked lesson that cannot be downloaded looks unchecked and is
            // never counted.
            holder.deleteCb.setChecked(childListItem.isChecked() && periodsItem.canDownload());
        }

        // If the lesson's video id is null, equals returns false and the normal color is used.
        if (highLightVideoId.equals(periodsItem.getVideo_id())) {//播放中的课程 标题高亮更改颜色
            holder.mTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_bg));
        } else {
            holder.mTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_subtitle));
        }

        // Holders are recycled, so the default clickable download icon is restored before the
        // download-state check below may replace it.
        holder.mDownVideo.setVisibility(View.VISIBLE);
        holder.mDownVideo.setImageResource(R.drawable.course_download);
        holder.mDownVideo.setClickable(true);
        // The suffix is added only when is_compulsory is 1, e.g. a compulsory type 5 lesson reads
        // "录播/必修"; type values other than 1, 5 and 8 change neither text.
        String optionType = periodsItem.getIs_compulsory() == 1 ? "/必修" : "";
        switch (periodsItem.getCoursePeriodsType()) {
            case 1:
                holder.mCourseType.setText("直播" + optionType);
                holder.mEndTimeTv.setText(periodsItem.getStart_play() + "-" + periodsItem.getEnd_play());
                break;
            case 5:
                holder.mCourseType.setText("录播" + optionType);
                holder.mEndTimeTv.setText("");
                break;
            case 8:
                holder.mCourseType.setText("音频" + optionType);
                holder.mEndTimeTv.setText("");
                break;
        }

        // Appends a space and the "上次学习" tag only for the last-watched lesson.
        holder.mTitleTv.setSpannableText(periodsItem.getPeriodsTitle() + " ", periodsItem.isLastWatch() ? "上次学习" : "", 2);

        // Status 1 shows the finished icon and blocks clicks, status 5 keeps the default clickable
        // icon, and any other status shows a loading animation with clicks blocked; no download
        // item keeps the default.
        if (periodsItem.getDownloadItem() != null) {
            DownloadItem downloadItem = periodsItem.getDownloadItem();
            if (downloadItem.getDownloadStatus() == 1) {
                holder.mDownVideo.setClickable(false);
                holder.mDownVideo.setImageResource(R.drawable.common_download_ok);
            } else if (downloadItem.getDownloadStatus() != 5) {
                holder.mDownVideo.setClickable(false);
                holder.mDownVideo.setImageDrawable(new LoadingDrawable(mContext));
            }
        }

        if (periodsItem.hasAfterSchoolTrain()) {
            /**
             * 完成课后训练布局显示，并设置显示数据
             */
            holder.mGroupGo2FinishTask.setVisibility(View.VISIBLE);
            // The string resource is formatted with the completed number and the total count.
            holder.mHasCompleteCourse.setText(context.getString(R.string.course_after_school_train,periodsItem.getNumber(),periodsItem.getNumber_count()));
            holder.mGo2FinishTv.setText(periodsItem.isFinish()?"已完成":"去完成");
        } else {
            holder.mGroupGo2FinishTask.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBindParentViewHolder(ChapterCheckableWrapper parent, final TitleViewHolder parentViewHolder, boolean isExpand, final int parentPosition) {
        // View-type chapters are plain headings: no arrow, checkbox, count or listener.
        if (parent.getChapter().isViewType()) {
            parentViewHolder.deleteCb.setVisibility(View.GONE);
            parentViewHolder.titleTv.setText(parent.getChapter().getChild_title());
            parentViewHolder.titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_bg));
            parentViewHolder.toggleIv.setVisibility(View.GONE);
        } else {
            parentViewHolder.toggleIv.setVisibility(View.VISIBLE);
            parentViewHolder.deleteCb.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
            if (isInEdit) {
                parentViewHolder.deleteCb.setChecked(parent.isChecked());
            }
            final CourseChapterInfo.ChapterWrapper chapterWrapper = parent.getChapter();
            // The chapter's own expand flag forces the expanded look even when the adapter passes
            // false.
            if (parent.getChapter().isExpand()) {
                parentViewHolder.onExpansionToggled(true);
            } else {
                parentViewHolder.onExpansionToggled(isExpand);
            }

            // Set on every bind so the click reports the current position and wrapper of this
            // recycled holder.
            parentViewHolder.deleteCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onParentEditListener) {
                        onParentEditListener.onParentEditClick(parentPosition, parent);
                    }
                }
            });


            List<CheckedWrapper<CoursePeriodsItem>> childList = parent.getChildList();
            int hasCompletedCount = 0;
            boolean hasLastWatch = false;
            // A null child list leaves both values at their defaults and yields "(0/0)".
            if (childList != null) {
                // The loop counts every clicked lesson and notes whether any lesson is the
                // last-watched one.
                for (int i = 0; i < childList.size(); i++) {
                    if (childList.get(i).getData().getIs_click() == 1) {
                        hasCompletedCount++;
                    }
                    if (childList.get(i).getData().isLastWatch()) {
                        hasLastWatch = true;
                    }
                }
            }
            // For example 5 lessons of which 2 have is_click 1 give "(2/5)".
            String chapterHours = "(" + hasCompletedCount + "/" + (childList == null ? 0 : childList.size()) + ")";

            parentViewHolder.titleTv.setSpannableText(chapterWrapper.getTitle() + chapterHours + " ", hasLastWatch ? "上次学习" : "", 2);
        }
    }


    /**
     * wrapper 类决策数据展示类型，adapter是编辑状态类型，holder是展示类
     */
    public static class TitleViewHolder extends ParentViewHolder {

        /**
         * Held weakly so the static holder does not keep the context alive.
         */
        private final WeakReference<Context> mContext;
        CommonSpannableTextView titleTv;
        ImageView toggleIv;
        private AppCompatCheckBox deleteCb;

        public TitleViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = new WeakReference<>(mContext);
            titleTv = itemView.findViewById(R.id.tv_title);
            toggleIv = itemView.findViewById(R.id.iv_toggle);
            deleteCb = itemView.findViewById(R.id.cb_delete);
            // Both views use the ParentViewHolder's own click handling.
            titleTv.setOnClickListener(this);
            toggleIv.setOnClickListener(this);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            // The tag stores the shown state as a Boolean on the arrow view.
            toggleIv.setTag(expanded);
            toggleIv.setImageResource(expanded ? R.drawable.common_arrow_up : R.drawable.common_arrow_down);
            Context context = mContext.get();
            // If the context has been collected, only the arrow is updated and the title keeps its
            // color.
            if (context != null)
                titleTv.setTextColor(ContextCompat.getColor(context,
                        expanded ? R.color.main_text_color_content : R.color.main_text_color_title));
        }
    }

    public void setOnDownloadClickListener(OnDownloadClickListener OnDownloadClickListener) {
        this.OnDownloadClickListener = OnDownloadClickListener;
    }

    public void setParentEditListener(OnParentEditListener listener) {
        this.onParentEditListener = listener;
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(CoursePeriodsItem item);

        void onAfterSchoolTrainClick(CoursePeriodsItem item);
    }

    private OnDownloadClickListener OnDownloadClickListener;

    public interface OnParentEditListener {
        void onParentEditClick(int position, ChapterCheckableWrapper parent);
    }

    public void setHighLightChapter(String highLightVideoId) {
        this.highLightVideoId = highLightVideoId;
        // Redraws every row, since the previous and new highlighted lessons may be anywhere in the
        // list.
        this.notifyDataSetChanged();
    }

    public void setInEdit(boolean isInEdit) {
        // Checks are cleared both when entering and when leaving edit mode, so each edit session
        // starts with nothing selected; every chapter's child list must be non-null here.
        this.isInEdit = isInEdit;
        List<? extends ParentWrapper> parents = getParentItems();
        for (ParentWrapper parentWrapper : parents) {
            ChapterCheckableWrapper parent = (ChapterCheckableWrapper) parentWrapper.getParentItem();
            parent.setChecked(false);
            List<CheckedWrapper<CoursePeriodsItem>> childList = parent.getChildList();
            for (CheckedWrapper<CoursePeriodsItem> periodsItemCheckedWrapper : childList) {
                periodsItemCheckedWrapper.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Applies the same checked-and-downloadable filter as getSelectedItems, so this count always
     * equals that list's size.
     */
    public int getSelectedItemCount() {
        int count = 0;
        List<? extends ParentWrapper> parents = getParentItems();
        for (ParentWrapper parentWrapper : parents) {
            ChapterCheckableWrapper parent = (ChapterCheckableWrapper) parentWrapper.getParentItem();
            List<CheckedWrapper<CoursePeriodsItem>> childList = parent.getChildList();
            for (CheckedWrapper<CoursePeriodsItem> periodsItemCheckedWrapper : childList) {
                if (periodsItemCheckedWrapper.isChecked() && periodsItemCheckedWrapper.getData().canDownload()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The flag is only stored and returned here; the adapter itself never reads it.
     */
    public boolean isAfterExpand() {
        return isAfterExpand;
    }

    public void setAfterExpand(boolean afterExpand) {
        isAfterExpand = afterExpand;
    }

    private boolean isAfterExpand;

    public boolean isInEdit() {
        return isInEdit;
    }

    public List<CoursePeriodsItem> getSelectedItems() {
        List<CoursePeriodsItem> list = new ArrayList<>();
        List<? extends ParentWrapper> parents = getParentItems();
        for (ParentWrapper parentWrapper : parents) {
            ChapterCheckableWrapper parent = (ChapterCheckableWrapper) parentWrapper.getParentItem();
            List<CheckedWrapper<CoursePeriodsItem>> childList = parent.getChildList();
            for (CheckedWrapper<CoursePeriodsItem> periodsItemCheckedWrapper : childList) {
                if (periodsItemCheckedWrapper.isChecked() && periodsItemCheckedWrapper.getData().canDownload()) {
                    list.add(periodsItemCheckedWrapper.getData());
                }
            }
        }
        return list;
    }

    /**
     * 刷新父项，展开时连同子项一起刷新
     *
     * @param position
     */
    public void notifyParentChanged(int position) {
        // Positions holding a lesson are ignored; only chapter entries are refreshed.
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            ParentWrapper parentWrapper = (ParentWrapper) listItem;
            if (parentWrapper.isExpanded()) {
                // An expanded chapter refreshes itself plus its lessons, e.g. position 4 with 3
                // lessons refreshes positions 4 to 7.
                notifyItemRangeChanged(position, parentWrapper.getParentItem().getChildList().size() + 1);
            } else {
                notifyItemChanged(position);
            }
        }
    }
}
