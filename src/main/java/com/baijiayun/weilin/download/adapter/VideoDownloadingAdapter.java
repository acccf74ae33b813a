/*
 * Shows each unfinished download as a row whose status line is picked from the item's download
 * status. It keeps an edit flag with the same edit calls as the other download lists: setInEdit
 * and selectedAllVideo set every wrapper's check, and removeSelectedItems drops the checked ones
 * and returns their downloads. Each call ends with a full redraw because every row reads the flag
 * and its check on bind.
 */
package com.baijiayun.weilin.download.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.download.R;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.downloader.utils.SizeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;

/**
 * The unfinished downloads: name, progress, and the speed while downloading or the state
 * otherwise; in edit mode each row carries a check box.
 */
public class VideoDownloadingAdapter extends CommonRecyclerAdapter<CheckedWrapper<DownloadItem>, VideoDownloadingAdapter.ViewHolder> {
    /**
     * Read by every bind for the check box's visibility; only setInEdit changes it.
     */
    private boolean inEdit;

    public VideoDownloadingAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.download_recycler_item_downloading, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CheckedWrapper<DownloadItem> data, int position) {
        DownloadItem item = data.getData();
        holder.deleteCb.setVisibility(inEdit ? View.VISIBLE : View.GONE);
        // Rebound every time because holders are reused, so a row never keeps a former item's
        // check.
        holder.deleteCb.setChecked(data.isChecked());
        holder.titleTv.setText(item.getFileName());
        holder.downloadPb.setProgress(item.getProgressPercent());
        // Current size and total size joined by a slash; only the downloading and paused lines
        // show it.
        String sizes = SizeFormatter.formatSize(item.getCurrentSize()) + "/" + SizeFormatter.formatSize(item.getFileSize());
        // Downloading shows the formatted speed and paused shows the paused text, each followed by
        // two spaces and the sizes. An error shows its text alone, and any other status falls to
        // the waiting text.
        switch (item.getDownloadStatus()) {
            case DownloadItem.STATUS_DOWNLOADING:
                holder.speedTv.setText(mContext.getString(R.string.download_speed_format, SizeFormatter.formatSize(item.getDownloadSpeed())) + "  " + sizes);
                break;
            case DownloadItem.STATUS_PAUSED:
                holder.speedTv.setText(mContext.getString(R.string.download_status_paused) + "  " + sizes);
                break;
            case DownloadItem.STATUS_ERROR:
                holder.speedTv.setText(R.string.download_status_error);
                break;
            default:
                holder.speedTv.setText(R.string.download_status_waiting);
        }
    }

    public boolean isInEdit() {
        return inEdit;
    }

    /** Entering or leaving edit mode clears every check. */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        for (CheckedWrapper<DownloadItem> wrapper : mItems) {
            wrapper.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public void selectedAllVideo() {
        // Sets every check even outside edit mode, where the boxes stay hidden.
        for (CheckedWrapper<DownloadItem> wrapper : mItems) {
            wrapper.setChecked(true);
        }
        notifyDataSetChanged();
    }

    /** Takes the checked rows out and returns their downloads. */
    public List<DownloadItem> removeSelectedItems() {
        List<DownloadItem> removed = new ArrayList<>();
        // Iterator removal keeps the walk valid while the list shrinks. The downloads come back in
        // list order, and nothing checked gives an empty list.
        for (Iterator<CheckedWrapper<DownloadItem>> it = mItems.iterator(); it.hasNext(); ) {
            CheckedWrapper<DownloadItem> wrapper = it.next();
            if (wrapper.isChecked()) {
                removed.add(wrapper.getData());
                it.remove();
            }
        }
        notifyDataSetChanged();
        return removed;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AppCompatCheckBox deleteCb;
        final TextView titleTv;
        final ProgressBar downloadPb;
        final TextView speedTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once when the holder is made, not on every bind.
            deleteCb = itemView.findViewById(R.id.cb_delete);
            titleTv = itemView.findViewById(R.id.tv_title);
            downloadPb = itemView.findViewById(R.id.pb_download);
            speedTv = itemView.findViewById(R.id.tv_download_speed);
        }
    }
}
