/*
 * Shows chapters as parent rows and their videos as child rows in one flat row list, both built
 * from the same item layout. The parent list holds each chapter wrapper with its videos. The flat
 * list is the row order the screen sees: a chapter, followed by its videos only while it is open.
 * Edit calls set checks on the chapter wrappers and redraw. removeSelectedItems edits the video
 * lists, drops empty chapters and rebuilds the flat list from the parent list so the two agree
 * again.
 */
package com.baijiayun.weilin.download.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.ExpandableRecyclerAdapter;
import com.baijiayun.basic.adapter.recyclerview.ParentViewHolder;
import com.baijiayun.weilin.download.R;
import com.baijiayun.weilin.download.bean.ChapterCheckableWrapper;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;

/**
 * A course's downloaded videos under their chapters; the arrow opens and closes a chapter. In
 * edit mode chapters and videos carry check boxes.
 */
public class VideoListAdapter extends ExpandableRecyclerAdapter<CheckedWrapper<DownloadItem>, ChapterCheckableWrapper,
        VideoListAdapter.ChapterViewHolder, VideoListAdapter.VideoViewHolder> {
    private boolean inEdit;

    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public ChapterViewHolder createParentViewHolder() {
        // Inflated without a parent, so the layout's own size attributes are dropped; the binds
        // give each row layout params that fill the width and wrap the height.
        return new ChapterViewHolder(mInflater.inflate(R.layout.download_recycler_item_file_item, null));
    }

    @Override
    public VideoViewHolder createChildViewHolder() {
        return new VideoViewHolder(mInflater.inflate(R.layout.download_recycler_item_file_item, null));
    }

    @Override
    public void onBindParentViewHolder(ChapterCheckableWrapper parent, ChapterViewHolder holder, boolean isExpanded, int position) {
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        holder.deleteCb.setVisibility(inEdit ? View.VISIBLE : View.GONE);
        holder.deleteCb.setChecked(parent.isChecked());
        // A wrapper without a chapter gets an empty title.
        holder.titleTv.setText(parent.getChapter() == null ? "" : parent.getChapter().getTitle());
        // Sets the arrow to match whether the chapter is open, each time the row is bound.
        holder.onExpansionToggled(isExpanded);
    }

    @Override
    public void onBindChildViewHolder(CheckedWrapper<DownloadItem> child, VideoViewHolder holder) {
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        holder.deleteCb.setVisibility(inEdit ? View.VISIBLE : View.GONE);
        holder.deleteCb.setChecked(child.isChecked());
        holder.titleTv.setText(child.getData().getFileName());
    }

    public boolean isInEdit() {
        return inEdit;
    }

    /** Entering or leaving edit mode clears every check. */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        for (ParentWrapper<ChapterCheckableWrapper, CheckedWrapper<DownloadItem>> parent : mParentItems) {
            // Only the chapter wrappers' checks are set here; the loop does not touch the videos
            // directly.
            parent.getParentItem().setChecked(false);
        }
        notifyDataSetChanged();
    }

    public void selectedAllVideo() {
        for (ParentWrapper<ChapterCheckableWrapper, CheckedWrapper<DownloadItem>> parent : mParentItems) {
            parent.getParentItem().setChecked(true);
        }
        notifyDataSetChanged();
    }

    /** Redraws a chapter's row and, while it is open, its videos' rows (a check reaches them all). */
    public void notifyParentChanged(int position) {
        // The position must belong to a chapter's row, or the cast fails. An open chapter's videos
        // follow it in the flat list, so the range covers the chapter plus its videos: a chapter
        // at row 5 with 3 videos redraws rows 5 to 8 (count 4), and a closed one redraws only row
        // 5.
        ParentWrapper<?, ?> parent = (ParentWrapper<?, ?>) getListItem(position);
        notifyItemRangeChanged(position, parent.isExpanded() ? parent.getParentItem().getChildList().size() + 1 : 1);
    }

    /**
     * Takes the checked videos out of their chapters, and chapters left empty out of the list,
     * and returns the videos.
     */
    public List<DownloadItem> removeSelectedItems() {
        List<DownloadItem> removed = new ArrayList<>();
        for (Iterator<ParentWrapper<ChapterCheckableWrapper, CheckedWrapper<DownloadItem>>> it = mParentItems.iterator(); it.hasNext(); ) {
            List<CheckedWrapper<DownloadItem>> videos = it.next().getParentItem().getChildList();
            // Removes through both iterators, so videos leave the chapter's own child list and
            // chapters leave the parent list during the walk.
            for (Iterator<CheckedWrapper<DownloadItem>> videoIt = videos.iterator(); videoIt.hasNext(); ) {
                CheckedWrapper<DownloadItem> video = videoIt.next();
                if (video.isChecked()) {
                    removed.add(video.getData());
                    videoIt.remove();
                }
            }
            // Any chapter left with no videos is removed, including one that had none before the
            // pass.
            if (videos.isEmpty()) {
                it.remove();
            }
        }
        // Rebuilds the flat rows from what is left. Example: open chapter A with a1 (checked) and
        // a2, and closed chapter B with only b1 (checked), returns [a1, b1], drops B, and leaves
        // rows A, a2.
        mItems.clear();
        for (ParentWrapper<ChapterCheckableWrapper, CheckedWrapper<DownloadItem>> parent : mParentItems) {
            mItems.add(parent);
            if (parent.isExpanded()) {
                mItems.addAll(parent.getParentItem().getChildList());
            }
        }
        notifyDataSetChanged();
        return removed;
    }

    static class ChapterViewHolder extends ParentViewHolder {
        final AppCompatCheckBox deleteCb;
        final TextView titleTv;
        final ImageView arrowIv;

        ChapterViewHolder(View itemView) {
            super(itemView);
            deleteCb = itemView.findViewById(R.id.cb_delete);
            titleTv = itemView.findViewById(R.id.tv_title);
            arrowIv = itemView.findViewById(R.id.arrow_img);
            itemView.findViewById(R.id.iv_share).setVisibility(View.GONE);
            arrowIv.setVisibility(View.VISIBLE);
            // The arrow is the only view this holder wires to its own click handling.
            arrowIv.setOnClickListener(this);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            // The arrow points up while the chapter is open and down while it is closed.
            arrowIv.setImageResource(expanded ? R.drawable.common_arrow_up : R.drawable.common_arrow_down);
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final AppCompatCheckBox deleteCb;
        final TextView titleTv;

        VideoViewHolder(View itemView) {
            super(itemView);
            deleteCb = itemView.findViewById(R.id.cb_delete);
            titleTv = itemView.findViewById(R.id.tv_title);
            // Video rows reuse the file row layout without its share button.
            itemView.findViewById(R.id.iv_share).setVisibility(View.GONE);
        }
    }
}
