/*
 * Lists download folders as a recycler adapter. The first row, present only while items are still
 * downloading, summarises all of them; it is followed by one row per course with finished
 * downloads. setContent receives a VideoWrapperBean and either refreshes only the summary row or
 * calls reload to rebuild the course rows. courseList holds the checkable course wrappers in
 * display order, and downloadedItems maps each course to its items. Every position lookup shifts
 * by one while the summary row exists, and edit mode shows checkboxes so that selectAll and
 * removeAllSelected can act on checked courses.
 */
package com.baijiayun.weilin.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.download.R;
import com.baijiayun.weilin.download.bean.VideoWrapperBean;
import com.nj.baijiayun.downloader.realmbean.Course;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.CheckedWrapper;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_DOWNLOADING = 1;
    private static final int VIEW_TYPE_VIDEO = 2;
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * A null or empty downloadingItems means there is no summary row at position 0.
     */
    private List<DownloadItem> downloadingItems;
    /**
     * Finished items per course. courseList wraps the same courses with a checked flag, and
     * removals are applied to both.
     */
    private Map<Course, List<DownloadItem>> downloadedItems;
    private List<CheckedWrapper<Course>> courseList = new ArrayList<>();
    private DownloadingFolderClickListener downloadingFolderListener;
    private VideoFolderClickListener videoFolderListener;
    private boolean inEdit;
    /**
     * One listener shared by every course row; it turns the clicked view back into an adapter
     * position.
     */
    protected OnClickListener onClickListener;

    public interface DownloadingFolderClickListener {
        void downloadingFolderClick();
    }

    public interface VideoFolderClickListener {
        void videoFolderClick(CheckedWrapper<Course> wrappedCourse, int pos);
    }

    /**
     * The holder is read from the view tag set by VideoFolderHolder. A negative adapter position,
     * such as -1 for a row no longer bound, is ignored.
     */
    protected static abstract class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            if (holder != null) {
                int pos = holder.getAdapterPosition();
                if (pos >= 0) {
                    onClick(pos, v);
                }
            }
        }

        public abstract void onClick(int pos, View v);
    }

    public DownloadAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        // Reports the wrapped course together with the raw adapter position, which still counts
        // the summary row when it is present.
        onClickListener = new OnClickListener() {
            @Override
            public void onClick(int pos, View v) {
                if (videoFolderListener != null) {
                    videoFolderListener.videoFolderClick(getWrappedCourse(pos), pos);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // For example, 3 downloading items and 2 courses give 1 + 2 = 3 rows; with no downloading
        // items the same data gives 2 rows.
        return (downloadingItems == null || downloadingItems.size() <= 0 ? 0 : 1) + courseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the summary row, and only while downloading items exist; every
        // other position is a course row.
        if (position == 0 && downloadingItems != null && downloadingItems.size() > 0) {
            return VIEW_TYPE_DOWNLOADING;
        }
        return VIEW_TYPE_VIDEO;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_DOWNLOADING:
                DownloadingFolderHolder downloadingFolderHolder = (DownloadingFolderHolder) holder;
                // The summary shows the course name of the first downloading item, the overall
                // percentage, the item count and the summed speed.
                downloadingFolderHolder.lastCourseTv.setText(downloadingItems.get(0).getParent().getCourseName());
                downloadingFolderHolder.downloadPb.setProgress(getDownloadProgress(downloadingItems));
                int downloadingCount = downloadingItems.size();
                downloadingFolderHolder.downloadCountTv.setText(mContext.getString(R.string.download_count_format, downloadingCount));
                if (downloadingCount > 0) {
                    downloadingFolderHolder.downloadCountSmallTv.setVisibility(View.GONE);
                    downloadingFolderHolder.downloadCountSmallTv.setText(String.valueOf(downloadingCount));
                } else {
                    downloadingFolderHolder.downloadCountSmallTv.setVisibility(View.GONE);
                }

                downloadingFolderHolder.downloadSpeedTv.setText(mContext.getString(R.string.download_speed_format, getDownloadSpeed(downloadingItems)));
                break;
            case VIEW_TYPE_VIDEO:
                VideoFolderHolder videoHolder = (VideoFolderHolder) holder;
                // The checkbox shows only in edit mode, and its checked state is bound only then.
                videoHolder.deleteCb.setVisibility(inEdit ? View.VISIBLE : View.GONE);

                CheckedWrapper<Course> wrappedCourse = getWrappedCourse(position);
                if (inEdit) {
                    videoHolder.deleteCb.setChecked(wrappedCourse.isChecked());
                }
                Course course = wrappedCourse.getData();
                videoHolder.courseNameTv.setText(course.getCourseName());
                // a leading '#' on the cover is stripped before loading
                GlideManager.getInstance().setRoundPhoto(videoHolder.courseIv, mContext, course.getCourseCover().startsWith("#") ? course.getCourseCover().substring(1) : course.getCourseCover(), 5);
                // A course with no map entry shows a count of 0 and a size formatted from 0. A
                // file type of 1 on the first item selects the file-folder description instead of
                // the video one.
                List<DownloadItem> courseVideos = downloadedItems.get(course);
                videoHolder.courseDescTv.setText(mContext.getString(
                        courseVideos != null && courseVideos.get(0).getFileType() == 1 ? R.string.download_file_folder_desc_format : R.string.download_folder_desc_format,
                        courseVideos == null ? 0 : courseVideos.size(),
                        getSize(courseVideos))
                );

                break;
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_DOWNLOADING:
                // Row layouts are inflated without a parent view.
                return new DownloadingFolderHolder(mInflater.inflate(R.layout.download_recycler_item_downloading_folder, null), downloadingFolderListener);
            default:
            case VIEW_TYPE_VIDEO:
                return new VideoFolderHolder(mInflater.inflate(R.layout.download_recycler_item_video_folder, null), onClickListener);
        }
    }

    /**
     * Checks every course and redraws all rows; the summary row has no checkbox.
     */
    public void selectAll() {
        for (CheckedWrapper<Course> wrappedCourse : courseList) {
            wrappedCourse.setChecked(true);
        }
        notifyDataSetChanged();
    }

    public boolean getInEdit() {
        return inEdit;
    }

    /**
     * Checked courses are removed through the iterator, which avoids a
     * ConcurrentModificationException, and their map entries are removed too. For example, course
     * A with 2 items (checked) and course B (unchecked) leave only B and return A's 2 items for
     * the caller to delete.
     */
    public List<DownloadItem> removeAllSelected() {
        List<DownloadItem> removedAllVideos = new ArrayList<>();
        for (Iterator<CheckedWrapper<Course>> it = courseList.iterator(); it.hasNext(); ) {
            CheckedWrapper<Course> wrappedCourse = it.next();
            if (wrappedCourse.isChecked()) {
                List<DownloadItem> videos = downloadedItems.remove(wrappedCourse.getData());
                it.remove();

                if (videos != null) {
                    removedAllVideos.addAll(videos);
                }
            }
        }
        notifyDataSetChanged();
        return removedAllVideos;
    }

    private class DownloadingFolderHolder extends RecyclerView.ViewHolder {
        TextView downloadCountTv;
        TextView lastCourseTv;
        TextView downloadSpeedTv;
        ProgressBar downloadPb;
        TextView downloadCountSmallTv;

        /**
         * The click listener is captured when the holder is created, so a later
         * setDownloadingFolderClickListener reaches only holders created afterwards.
         */
        public DownloadingFolderHolder(View itemView, final DownloadingFolderClickListener downloadingFolderClickListener) {
            super(itemView);
            downloadCountTv = itemView.findViewById(R.id.tv_download_count);
            lastCourseTv = itemView.findViewById(R.id.tv_last_course);
            downloadSpeedTv = itemView.findViewById(R.id.tv_download_speed);
            downloadPb = itemView.findViewById(R.id.pb_download);
            downloadCountSmallTv = itemView.findViewById(R.id.tv_download_count_small);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadingFolderClickListener != null) {
                        downloadingFolderClickListener.downloadingFolderClick();
                    }
                }
            });
        }
    }

    private static class VideoFolderHolder extends RecyclerView.ViewHolder {
        ImageView courseIv;
        TextView courseNameTv;
        TextView courseDescTv;
        private AppCompatCheckBox deleteCb;

        public VideoFolderHolder(View itemView, OnClickListener listener) {
            super(itemView);
            // The tag lets the shared OnClickListener find this holder, and from it the row
            // position.
            itemView.setTag(this);
            itemView.setOnClickListener(listener);
            courseIv = itemView.findViewById(R.id.iv_course);
            courseNameTv = itemView.findViewById(R.id.tv_course_name);
            courseDescTv = itemView.findViewById(R.id.tv_course_desc);
            deleteCb = itemView.findViewById(R.id.cb_delete);
        }
    }

    /**
     * While editing, existing wrappers are kept so their checked flags survive. Each listed course
     * takes its new items, courses with no new items are dropped, and the courses left in the
     * content's map are appended. Matched courses are removed from the content's own map so that
     * only new ones remain. For example, old A and B with new A and C keep A with its new items,
     * drop B and append C. Outside edit mode, everything is rebuilt from the content.
     */
    private void reload(VideoWrapperBean content) {
        downloadingItems = content.getDownloadingItems();
        if (downloadedItems != null && inEdit) {
            // keep existing wrappers (and their checked state) while editing
            Map<Course, List<DownloadItem>> newDownloadItems = content.getDownloadedItems();
            for (Iterator<CheckedWrapper<Course>> it = courseList.iterator(); it.hasNext(); ) {
                CheckedWrapper<Course> wrappedCourse = it.next();
                Course course = wrappedCourse.getData();
                List<DownloadItem> videos = newDownloadItems.remove(course);
                if (videos == null || videos.size() == 0) {
                    it.remove();
                } else {
                    downloadedItems.put(course, videos);
                }
            }

            downloadedItems.putAll(newDownloadItems);
            courseList.addAll(CheckedWrapper.wrapIterable(newDownloadItems.keySet()));
        } else {
            downloadedItems = content.getDownloadedItems();
            courseList.clear();
            if (downloadedItems != null) {
                courseList.addAll(CheckedWrapper.wrapIterable(downloadedItems.keySet()));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A rebuild is skipped only when three counts match: the downloading count, the course count,
     * and each new course's item count against its old entry. A progress update with unchanged
     * counts then only replaces the item lists and redraws the summary row.
     */
    public void setContent(VideoWrapperBean content) {
        boolean shouldReload = true;
        Map<Course, List<DownloadItem>> newDownloadItems = content.getDownloadedItems();
        if (downloadingItems != null && downloadedItems != null &&
                downloadingItems.size() == content.getDownloadingItems().size() &&
                newDownloadItems.size() == downloadedItems.size()) {
            shouldReload = false;
            for (Course course : newDownloadItems.keySet()) {
                List<DownloadItem> oldVideos = downloadedItems.get(course);
                if (oldVideos == null || oldVideos.size() != newDownloadItems.get(course).size()) {
                    shouldReload = true;
                    break;
                }
            }

        }

        if (shouldReload) {
            reload(content);
        } else {
            downloadingItems = content.getDownloadingItems();
            downloadedItems.putAll(newDownloadItems);
            if (downloadingItems != null && downloadingItems.size() > 0) {
                notifyItemChanged(0);
            }
        }
    }

    public void setInEdit(boolean isInEdit) {
        // Redraws every row so the checkboxes show or hide.
        this.inEdit = isInEdit;
        notifyDataSetChanged();
    }

    public void setVideoFolderClickListener(VideoFolderClickListener videoFolderClickListener) {
        videoFolderListener = videoFolderClickListener;
    }

    public void setDownloadingFolderClickListener(DownloadingFolderClickListener downloadingFolderClickListener) {
        this.downloadingFolderListener = downloadingFolderClickListener;
    }

    //downloading
    private String getDownloadSpeed(List<DownloadItem> videos) {
        // Sums the current speed of each downloading item and formats the total with
        // SizeFormatter.
        long result = 0;
        for (DownloadItem video : videos) {
            result += video.getDownloadSpeed();
        }
        return com.nj.baijiayun.downloader.utils.SizeFormatter.formatSize(result);
    }

    /**
     * Bytes done over total bytes across all items, as a whole percentage. For example, 30 MB of
     * 120 MB gives 30 * 100 / 120 = 25. Multiplying before dividing keeps the result from
     * truncating to 0, and a zero total returns 0 instead of dividing by zero.
     */
    private int getDownloadProgress(List<DownloadItem> videos) {
        long total = 0;
        long downloadSize = 0;
        for (DownloadItem video : videos) {
            total += video.getFileSize();
            downloadSize += video.getCurrentSize();
        }
        if (total == 0) return 0;
        return (int) (downloadSize * 100 / total);
    }

    // downloaded
    private String getSize(List<DownloadItem> videos) {
        // Total file size of a course's items; a null list counts as 0 bytes.
        long size = 0;
        if (videos != null) {
            for (DownloadItem video : videos) {
                size += video.getFileSize();
            }
        }
        return com.nj.baijiayun.downloader.utils.SizeFormatter.formatSize(size);
    }

    /**
     * Turns an adapter position into a courseList index. With the summary row present, position 1
     * maps to index 0; without it, positions map directly.
     */
    private CheckedWrapper<Course> getWrappedCourse(int pos) {
        if (downloadingItems != null && downloadingItems.size() > 0) {
            pos--;
        }
        return courseList.get(pos);
    }

    /**
     * Uses the same position shift as getWrappedCourse but returns only the checked flag.
     */
    private boolean isCourseChecked(int pos) {
        if (downloadingItems != null && downloadingItems.size() > 0) {
            pos--;
        }
        return courseList.get(pos).isChecked();
    }

    /**
     * Uses the same position shift as getWrappedCourse but returns the wrapped course itself.
     */
    private Course getCourse(int pos) {
        if (downloadingItems != null && downloadingItems.size() > 0) {
            pos--;
        }
        return courseList.get(pos).getData();
    }
}
