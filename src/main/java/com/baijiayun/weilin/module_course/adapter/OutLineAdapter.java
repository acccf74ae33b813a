/*
 * Feeds an ExpandableListView with a course outline, where groups are chapters and children are
 * the lessons in each chapter's getChild list. A lesson row shows its 1-based number, its title
 * with a last-watch marker, a type label, a download button drawn from its DownloadItem state, and
 * an optional time range. A lesson whose video id matches the one given to highLightChapter is
 * coloured differently. Download taps require a logged-in user and are then forwarded to the
 * VideoStatusCall set through setmCall. Chapters are replaced, appended or prepended through
 * setRefresh, loadMoreList and setList, and each of these notifies the view.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.call.VideoStatusCall;
import com.baijiayun.weilin.module_course.view.LoadingDrawable;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.widget.CommonSpannableTextView;

public class OutLineAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The video id of the lesson drawn in the highlight colour; until highLightChapter is called
     * it is null, and then no lesson matches.
     */
    private String highLightVideoId = null;
    private VideoStatusCall mCall;
    /**
     * Chapters in display order, each holding its lessons in getChild.
     */
    private List<CourseDetailBean.ListBean> lists = new ArrayList<>();

    public OutLineAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public CoursePeriodsItem getChild(final int groupPosition, final int childPosition) {

        // Throws if either position is out of range or the chapter's child list is null;
        // getChildrenCount reports zero in those cases so the view does not ask.
        return lists.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean
            isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Child rows reuse convertView and its tagged holder, so every field below is set on each
        // bind to replace values left by another lesson.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_outchild_item_new, null);
            holder.title = convertView.findViewById(R.id.time);
            holder.course_time = convertView.findViewById(R.id.course_time);
            holder.downVideo = convertView.findViewById(R.id.downVideo);
            holder.end_time_tv = convertView.findViewById(R.id.end_time_tv);
            holder.freeTv = convertView.findViewById(R.id.tv_free);
            holder.prefix_num_tv = convertView.findViewById(R.id.tv_prefix_num);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final CoursePeriodsItem bean = getChild(groupPosition, childPosition);

        String compulsary;
        // Only a lesson whose isLastWatch is true gets the marker text; the others get an empty
        // marker.
        holder.title.setSpannableText(bean.getPeriodsTitle() + " ", bean.isLastWatch() ?
                "上次学习" : "", 2);
        Logger.d("main1", bean.getPeriodsTitle() + " " + groupPosition + " " + childPosition);
        if (bean.getVideo_id().equals(highLightVideoId)) {//判断该课节是否需要高亮
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.main_bg));
        } else {
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_subtitle));
        }

        bean.getPlay_type();

        holder.downVideo.setVisibility(View.VISIBLE);
        // The shown number is the lesson's 1-based index within its chapter, so childPosition 0
        // shows 1.
        holder.prefix_num_tv.setText(String.valueOf(childPosition + 1));
        compulsary = bean.getIs_compulsory() == 1 ? "/必修" : "";
        compulsary = bean.getIs_compulsory() == 1 ? "/必修" : "";
        // Periods of type 1, 5 and 8 each get a label, plus the compulsory suffix when
        // is_compulsory is 1; other types leave course_time unchanged.
        switch (bean.getCoursePeriodsType()) {
            case 1:
                holder.course_time.setText("直播" + compulsary);
                break;
            case 5:
                holder.course_time.setText("录播" + compulsary);
                break;
            case 8:
                holder.course_time.setText("音频" + compulsary);
                break;
            default:
                break;
        }

        // The download button is hidden for type-1 periods whose play_type is 1 or 2, and shown
        // for every other combination.
        boolean noDownloadAndDown = (bean.getCoursePeriodsType() == 1) && (bean.getPlay_type() ==
                2 || bean.getPlay_type() == 1);
        holder.downVideo.setVisibility(noDownloadAndDown ? View.GONE : View.VISIBLE);

        // The icon and clickability are reset first because the holder may come from another
        // lesson, which would otherwise keep a finished or loading icon.
        holder.downVideo.setClickable(true);
        holder.downVideo.setImageResource(R.drawable.course_download);
        if (bean.getDownloadItem() != null) {
            DownloadItem downloadItem = bean.getDownloadItem();
            // Status 1 shows the finished icon, status 5 keeps the plain download icon, and any
            // other status shows a LoadingDrawable; with status 1 or a loading icon the button is
            // no longer clickable.
            if (downloadItem.getDownloadStatus() == 1) {
                holder.downVideo.setClickable(false);
                holder.downVideo.setImageResource(R.drawable.common_download_ok);
            } else if (downloadItem.getDownloadStatus() != 5) {
                holder.downVideo.setClickable(false);
                holder.downVideo.setImageDrawable(new LoadingDrawable(mContext));
            }
        }
        holder.downVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap with no logged-in user starts the login flow instead of a download, and
                // with no VideoStatusCall set a tap does nothing.
                if (UserLoginManager.getInstance().getCurrentUser() == null) {
                    OneKeyLoginHelper.startLogin();
                    return;
                }
                if (mCall == null) return;
                mCall.getVideoCall(bean);
            }
        });

        // Type-1 lessons show their play window as start~end; other lessons make the view
        // invisible, so it still takes its space in the layout.
        if (bean.getType() == 1) {
            holder.end_time_tv.setVisibility(View.VISIBLE);
            holder.end_time_tv.setText((bean.getStart_play() + "" + "~" + bean.getEnd_play()));
        } else {
            holder.end_time_tv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any exception while reading the chapter, such as an out-of-range position or a null
        // chapter, is reported as zero children.
        try {
            List<CoursePeriodsItem> childList = lists.get(groupPosition).getChild();
            return childList != null ? childList.size() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public CourseDetailBean.ListBean getGroup(int groupPosition) {
        return lists.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return lists.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // A new group view is inflated on every call and convertView is not reused, so nothing
        // from another chapter carries over.
        GroupViewHolder holder = new GroupViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.course_outgroup_item, null);
        CourseDetailBean.ListBean chapterBean = getGroup(groupPosition);
        holder.tv_group_name = convertView.findViewById(R.id.tv_group_name);
        holder.arrowImg = convertView.findViewById(R.id.arrow_img);

        // A chapter with viewType -1 is drawn as a plain heading in the main_bg colour, shows
        // getChildTitle, and has no arrow and no last-watch marker.
        if (chapterBean.getViewType() == -1) {
            holder.tv_group_name.setText(chapterBean.getChildTitle());
            holder.tv_group_name.setTextColor(ContextCompat.getColor(mContext, R.color.main_bg));
            holder.arrowImg.setVisibility(View.GONE);
        } else {
            holder.arrowImg.setVisibility(View.VISIBLE);
            holder.tv_group_name.setTextColor(ContextCompat.getColor(mContext, R.color
                    .main_text_color_title));
            holder.tv_group_name.setTag(groupPosition);

            if (groupPosition == 0 && holder.tv_group_name.getTag().equals(0)) {
                CourseDetailBean.ListBean listBean = getGroup(0);
                Logger.d("alexdoe  chapterBean.isLastWatch() = " + listBean.isLastWatch() +
                        "----> position = " + groupPosition);
                holder.tv_group_name.setSpannableText(chapterBean.getTitle() + " ",
                        listBean.isLastWatch() ? "上次学习" : "", 1);
            } else {
                holder.tv_group_name.setSpannableText(chapterBean.getTitle() + " ",
                        chapterBean.isLastWatch() ? "上次学习" : "", 1);
            }
            // The arrow follows the expanded state passed in by the list view.
            holder.arrowImg.setImageResource(isExpanded ? R.drawable.common_arrow_up : R
                    .drawable.common_arrow_down);
        }
        return convertView;
    }

    /**
     * Returns the adapter's own list, so changes made through it appear only after
     * notifyDataSetChanged.
     */
    public List<CourseDetailBean.ListBean> getLists() {
        return lists;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are their positions, as returned by getGroupId and getChildId.
        return true;
    }

    public void highLightChapter(String videoId) {
        // Stores the id and notifies the view, so visible lessons are rebound and take the new
        // colour.
        highLightVideoId = videoId;
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     *  加载更多的分页
     */
    public void loadMoreList(List<CourseDetailBean.ListBean> lists1) {
        this.lists.addAll(lists1);
        this.notifyDataSetChanged();
    }

    /**
     *  设置新的分页
     */
    public void setList(List<CourseDetailBean.ListBean> lists1) {
        // Inserts the new chapters at index 0, ahead of those already loaded; for example, adding
        // [A,B] to [C,D] gives [A,B,C,D].
        lists.addAll(0, lists1);
        this.notifyDataSetChanged();
    }

    /**
     *  刷新
     */
    public void setRefresh(List<CourseDetailBean.ListBean> lists1) {
        // Clears the list before adding, so the new chapters fully replace the old ones.
        lists.clear();
        lists.addAll(lists1);
        this.notifyDataSetChanged();
    }

    public void setmCall(VideoStatusCall mCall) {
        this.mCall = mCall;
    }

    class ChildViewHolder {
        CommonSpannableTextView title;
        TextView course_time;
        TextView end_time_tv;
        ImageView img;
        TextView freeTv;
        ImageView downVideo;
        TextView prefix_num_tv;
    }

    class GroupViewHolder {
        CommonSpannableTextView tv_group_name;
        ImageView arrowImg;
    }
}
