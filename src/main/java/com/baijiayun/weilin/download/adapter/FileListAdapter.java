/*
 * Binds check-wrapped downloads to rows, with one flag switching every row between share mode and
 * edit mode. The edit calls (setInEdit, selectedAllVideo, removeSelectedItems) change the
 * wrappers' checks or the list, then redraw all rows, so the screen follows the flag and the
 * checks without per-row updates.
 */
package com.baijiayun.weilin.download.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.download.R;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;

/**
 * A course's downloaded files: the name and a share button (whose tap reaches the item click
 * listener with the button as view); in edit mode each row carries a check box instead.
 */
public class FileListAdapter extends CommonRecyclerAdapter<CheckedWrapper<DownloadItem>, FileListAdapter.ViewHolder> {
    /**
     * Shared by all rows and read on each bind, so a change only shows after a full redraw.
     */
    private boolean inEdit;

    public FileListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.download_recycler_item_file_item, parent, false));
        // View.OnClickListener receives only the view, so the holder is stored as the button's tag
        // to tie a tap back to its row.
        holder.shareIv.setTag(holder);
        holder.shareIv.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CheckedWrapper<DownloadItem> data, int position) {
        holder.deleteCb.setVisibility(inEdit ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are reused; otherwise a recycled row would show the
        // check of the item it held before.
        holder.deleteCb.setChecked(data.isChecked());
        holder.shareIv.setVisibility(inEdit ? View.GONE : View.VISIBLE);
        holder.titleTv.setText(data.getData().getFileName());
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
        // Checks every row whether or not edit mode is on; the check boxes only show in edit mode.
        for (CheckedWrapper<DownloadItem> wrapper : mItems) {
            wrapper.setChecked(true);
        }
        notifyDataSetChanged();
    }

    /** Takes the checked rows out and returns their downloads. */
    public List<DownloadItem> removeSelectedItems() {
        List<DownloadItem> removed = new ArrayList<>();
        // Removing through the iterator lets the list shrink during the walk without a
        // ConcurrentModificationException. Example: rows A (checked), B, C (checked) return [A, C]
        // in list order and leave [B]. With nothing checked, an empty list comes back and the rows
        // stay as they were.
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
        final ImageView shareIv;

        ViewHolder(View itemView) {
            super(itemView);
            deleteCb = itemView.findViewById(R.id.cb_delete);
            titleTv = itemView.findViewById(R.id.tv_title);
            shareIv = itemView.findViewById(R.id.iv_share);
        }
    }
}
