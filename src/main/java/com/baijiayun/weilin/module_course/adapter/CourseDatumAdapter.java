/*
 * Shows a course's downloadable material files in a RecyclerView and reports taps on each row's
 * download, share and read controls. Callers pass DatumBean items to addAllItems, which wraps each
 * one in a FileWrapperBean; the wrapper's download item then decides which control a row shows.
 * setCanTry picks whether free files offer a try-read text instead. Each ViewHolder forwards taps
 * on its three controls, with its current adapter position, to the adapter's one shared
 * onClickListener. That listener records an open flag and hands the wrapper to the
 * OnDownloadClickListener given to setDownloadClickListener.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.widget.CircleProgressView;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.DatumBean;
import com.baijiayun.weilin.module_course.helper.CourseFileHelper;
import com.baijiayun.weilin.module_course.view.LoadingDrawable;

import java.util.ArrayList;
import java.util.List;

public class CourseDatumAdapter extends CommonRecyclerAdapter<CourseDatumAdapter.FileWrapperBean, CourseDatumAdapter.ViewHolder> {

    public static final int FLAG_THIRD_PART_OPEN = 1;
    public static final int FLAG_FORCE_OPEN = 2;
    /**
     * Open mode passed to the download listener. It starts at 0, is set by share and read taps,
     * and keeps its value between taps.
     */
    private int flag;

    public CourseDatumAdapter(Context context) {
        super(context);
    }

    /**
     * Every bean gets its own wrapper, in list order, and the wrappers go to the base addAll; an
     * empty list adds nothing.
     */
    public void addAllItems(List<DatumBean> items) {
        List<FileWrapperBean> list = new ArrayList<>();
        for (DatumBean bean : items) {
            list.add(new FileWrapperBean(bean));
        }
        super.addAll(list);
    }



    /**
     * When true, free files show only the try-read text and hide the share and download controls.
     */
    private boolean canTry;

    public void setCanTry(boolean canTry) {
        this.canTry = canTry;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, FileWrapperBean wrapper, int position) {
        DatumBean bean = wrapper.getFileBean();
        // Holders are reused, so all four controls are hidden first and each branch below shows
        // only what its state needs.
        holder.downloadIv.setVisibility(View.GONE);
        holder.circleProgressView.setVisibility(View.GONE);
        holder.readTv.setVisibility(View.GONE);
        holder.shareIv.setVisibility(View.GONE);
        if (bean.isFree() && canTry) {
            //试读
            holder.readTv.setVisibility(View.VISIBLE);
            holder.readTv.setText(mContext.getString(R.string.course_try_read));
        } else {
            holder.shareIv.setVisibility(View.VISIBLE);
            // Checks run in order: a finished download shows the done icon, then an active one
            // shows the progress circle. Any other non-null download item whose status is not 5
            // gets the LoadingDrawable. A file with no download item, or with status 5, gets the
            // plain download icon. Example: status 2 fails the first test and passes
            // isDownloading, so only the circle is shown.
            if (wrapper.isDownloadFinish()) {
                holder.downloadIv.setVisibility(View.VISIBLE);
                holder.downloadIv.setImageResource(R.drawable.common_download_ok);
            } else if (wrapper.isDownloading()) {
                holder.circleProgressView.setVisibility(View.VISIBLE);
                // getProgress does not check for null; this branch is reached only after
                // isDownloading has confirmed a download item exists.
                holder.circleProgressView.setProgress(wrapper.getProgress());
            } else if (wrapper.isNotError()) {
                holder.downloadIv.setImageDrawable(new LoadingDrawable(mContext));
                holder.downloadIv.setVisibility(View.VISIBLE);
            } else {
                holder.downloadIv.setImageResource(R.drawable.course_download);
                holder.downloadIv.setVisibility(View.VISIBLE);
            }
        }
        holder.nameTv.setText(bean.getTitle());
        holder.typeIv.setImageResource(CourseFileHelper.getDrawable(bean.getGenre()));
        holder.sizeTv.setText(bean.getSizes());


    }


    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.course_recycler_item_dutam_file, null), onClickListener);
    }

    /**
     * Shared by every holder. A tap on shareIv sets flag 1 and a tap on readTv sets flag 2. A tap
     * on downloadIv leaves flag as the last share or read tap set it.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(int position, View view) {
            if (view.getId() == R.id.iv_share) {
                flag = FLAG_THIRD_PART_OPEN;
            } else if (view.getId() == R.id.tv_read) {
                flag = FLAG_FORCE_OPEN;
            }
            if (downloadClickListener != null) {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
                // current position, so such taps never reach getItem.
                if (position >= 0) {
                    downloadClickListener.onDownloadListener(position, getItem(position), flag);
                }
            }
        }
    };

    public void setDownloadClickListener(OnDownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    private OnDownloadClickListener downloadClickListener;

    public interface OnDownloadClickListener {
        /**
         * @param position 位置
         * @param flag     1 第三方打开 2  强制app内打开
         */
        void onDownloadListener(int position, FileWrapperBean wrapper, int flag);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView, OnClickListener onClickListener) {
            super(itemView);
            // bind has to run first: it fills downloadIv, shareIv and readTv, and the listeners
            // below are set on those fields.
            ButterKnife.bind(this, itemView);
            downloadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not when the listener is created, so it
                    // follows the holder as it is rebound to other rows.
                    onClickListener.onClick(getAdapterPosition(), view);
                }
            });
            shareIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick(getAdapterPosition(), view);
                }
            });
            readTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick(getAdapterPosition(), view);
                }
            });
        }

        @BindView(R.id.iv_type)
        ImageView typeIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_size)
        TextView sizeTv;
        @BindView(R.id.iv_download)
        ImageView downloadIv;
        @BindView(R.id.circle_progress_view)
        CircleProgressView circleProgressView;
        @BindView(R.id.iv_share)
        ImageView shareIv;
        @BindView(R.id.tv_read)
        TextView readTv;
    }

    @Keep
    public static class FileWrapperBean {

        private DatumBean fileBean;

        public DatumBean getFileBean() {
            return fileBean;
        }

        public String getFilePath() {
            // Null when the file has no download item.
            return fileBean.getDownloadItem() != null ? fileBean.getDownloadItem().getFilePath() : null;
        }

        public int getProgress() {
            return fileBean.getDownloadItem().getProgressPercent();
        }

        public boolean isDownloading() {

            // True only when a download item exists and its status is 2.
            return fileBean.getDownloadItem() != null && fileBean.getDownloadItem().getDownloadStatus() == 2 ? true : false;
        }

        public boolean isDownloadFinish() {
            return fileBean.getDownloadItem() != null && fileBean.getDownloadItem().getDownloadStatus() == 1 ? true : false;
        }

        public boolean isNotError() {

            // True for any existing download item whose status is not 5; a missing item gives
            // false.
            return fileBean.getDownloadItem() != null && fileBean.getDownloadItem().getDownloadStatus() != 5 ? true : false;
        }


        public FileWrapperBean(DatumBean fileBean) {
            this.fileBean = fileBean;
        }
    }
}
