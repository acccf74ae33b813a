/*
 * Backs an expandable list of downloaded files in which each top-level row is either a folder,
 * whose children are its downloads, or a single download drawn with the same row layout. Groups
 * arrive through addAll as FileWrapperBean entries, and every checkbox writes its state back into
 * the CheckedWrapper flags, so selection lives in the data rather than in the views. The host
 * switches edit mode with setInEdit and may check everything with selectedAllVideo. It then calls
 * removeSelectedItems to take out the checked downloads and updateList to drop emptied folders and
 * redraw. Share taps go to the group or the child listener depending on the kind of row.
 */
package com.baijiayun.weilin.download.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.baijiayun.weilin.download.R;
import com.baijiayun.weilin.download.bean.FileWrapperBean;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;

public class FileExpandableListAdapter extends BaseExpandableListAdapter {

    //当父列表中是文件夹时使用
    private static final int VIEW_TYPE_01 = 1;
    //当父列表中是文件时使用
    private static final int VIEW_TYPE_02 = 2;
    private Context mContext;
    /**
     * Groups in display order; every group position used below indexes this list, and
     * removeSelectedItems and updateList change it in place.
     */
    private List<FileWrapperBean> mFileWrapperBeans;
    private LayoutInflater mInflater;
    private OnChildItemClickListener mOnChildItemClickListener;
    private OnGroupItemClickListener mOnGroupItemClickListener;
    /**
     * While false, checkboxes are hidden and their checked state is not restored from the data.
     */
    private boolean isInEdit;//编辑状态

    public FileExpandableListAdapter(Context context) {
        this.mContext = context;
        this.mFileWrapperBeans = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    private void setChildView(View view, ChildViewHolder childViewHolder) {
        childViewHolder.deleteCb = view.findViewById(R.id.cb_delete);
        childViewHolder.titleTv = view.findViewById(R.id.tv_title);
        childViewHolder.shareIv = view.findViewById(R.id.iv_share);
    }

    /**
     * Replaces the current groups with the given ones and redraws; the adapter keeps its own list
     * and refills it, rather than holding the caller's list.
     */
    public void addAll(List<FileWrapperBean> list) {
        if (mFileWrapperBeans != null && mFileWrapperBeans.size() != 0) {
            mFileWrapperBeans.clear();
        }
        mFileWrapperBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the CheckedWrapper of the download at that position inside a folder group.
        return mFileWrapperBeans.get(groupPosition).getCheckedWrappers().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        CheckedWrapper<DownloadItem> wrapper = mFileWrapperBeans.get(groupPosition).getCheckedWrappers().get(childPosition);

        // A fresh row is inflated on every call and convertView is not reused, so no listener or
        // state from an earlier row carries over.
        convertView = mInflater.inflate(R.layout.download_recycler_item_file_item, null);
        childViewHolder = new ChildViewHolder();

        setChildView(convertView, childViewHolder);
        childViewHolder.childDivider = convertView.findViewById(R.id.child_divider);
        childViewHolder.childDivider.setVisibility(View.VISIBLE);

        if (!isInEdit) {
            //不处于编辑状态时，编辑选择钮设置为隐藏，只显示文本和分享键
            childViewHolder.deleteCb.setVisibility(View.GONE);
        } else {
            childViewHolder.deleteCb.setVisibility(View.VISIBLE);
        }

        childViewHolder.titleTv.setText(wrapper.getData().getFileName());

        // The checked state is restored only in edit mode, before the listener below is attached.
        if (isInEdit) {
            childViewHolder.deleteCb.setChecked(wrapper.isChecked());
        }

        // Writes each toggle back to the wrapper, so the selection survives redraws and is what
        // removeSelectedItems later reads.
        childViewHolder.deleteCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                childViewHolder.deleteCb.setChecked(isChecked);
                wrapper.setChecked(isChecked);
            }
        });

        // Reports the share tap with the download; this expects a listener set through
        // setOnChildItemClickListener.
        childViewHolder.shareIv.setOnClickListener(view -> {
            mOnChildItemClickListener.onChildItemClick(groupPosition, childPosition, view, wrapper.getData());
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CheckedWrapper<DownloadItem>> wrappers = mFileWrapperBeans.get(groupPosition).getCheckedWrappers();
        // A folder with no child list counts as having zero children instead of failing.
        return wrappers == null ? 0 : wrappers.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mFileWrapperBeans.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mFileWrapperBeans.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // A group with no folder title is a single download (type 2); any group with a title is a
        // folder (type 1).
        return mFileWrapperBeans.get(groupPosition).getDirTitle() == null ? VIEW_TYPE_02 : VIEW_TYPE_01;
    }

    @Override
    public int getGroupTypeCount() {
        // Must match the two distinct values getGroupType returns.
        return 2;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder = null;
        ChildViewHolder childViewHolder = null;
        int type = getGroupType(groupPosition);

        FileWrapperBean wrapperBean = mFileWrapperBeans.get(groupPosition);

        switch (type) {

            //父列表中是代表文件夹的视图
            case VIEW_TYPE_01:

                convertView = mInflater.inflate(R.layout.download_recycler_item_file_item, null);
                groupViewHolder = new GroupViewHolder();

                groupViewHolder.deleteCb = convertView.findViewById(R.id.cb_delete);
                groupViewHolder.titleTv = convertView.findViewById(R.id.tv_title);
                groupViewHolder.shareIv = convertView.findViewById(R.id.iv_share);
                groupViewHolder.arrowIv = convertView.findViewById(R.id.arrow_img);
                groupViewHolder.groupDivider = convertView.findViewById(R.id.group_divider);

                //分享按钮不需要显示
                groupViewHolder.shareIv.setVisibility(View.GONE);
                groupViewHolder.arrowIv.setVisibility(View.VISIBLE);

                if (isInEdit) groupViewHolder.deleteCb.setVisibility(View.VISIBLE);
                else groupViewHolder.deleteCb.setVisibility(View.GONE);
                groupViewHolder.titleTv.setText(wrapperBean.getDirTitle().getData());
                // The arrow points up while the folder is expanded and down while it is collapsed.
                groupViewHolder.arrowIv.setImageResource(isExpanded ? R.drawable.common_arrow_up : R.drawable.common_arrow_down);

                // The divider above a folder row is shown for every folder except the one at group
                // position 0.
                if (groupPosition != 0) groupViewHolder.groupDivider.setVisibility(View.VISIBLE);

                if (isInEdit) {
                    groupViewHolder.deleteCb.setChecked(mFileWrapperBeans.get(groupPosition).getDirTitle().isChecked());
                }

                GroupViewHolder finalGroupViewHolder = groupViewHolder;

                // Toggling a folder sets its own flag and every child's flag to the same value,
                // then redraws so that visible child checkboxes pick up the change.
                groupViewHolder.deleteCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        finalGroupViewHolder.deleteCb.setChecked(isChecked);
                        //一键设置子视图被选择与未被选择
                        wrapperBean.getDirTitle().setChecked(isChecked);
                        for (CheckedWrapper<DownloadItem> wrapper : wrapperBean.getCheckedWrappers()) {
                            wrapper.setChecked(isChecked);
                        }
                        //通知重绘
                        notifyDataSetChanged();
                    }
                });

                break;

            //父列表中是代表视频文件的视图
            case VIEW_TYPE_02:

                convertView = mInflater.inflate(R.layout.download_recycler_item_file_item, null);
                childViewHolder = new ChildViewHolder();

                setChildView(convertView, childViewHolder);
                childViewHolder.deleteCb.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
                // A file group takes its title from its own download item, which must be present
                // whenever the folder title is null.
                childViewHolder.titleTv.setText(wrapperBean.getDownloadItem().getData().getFileName());

                childViewHolder.childDivider = convertView.findViewById(R.id.child_divider);
                childViewHolder.childDivider.setVisibility(View.VISIBLE);

                if (isInEdit) {
                    childViewHolder.deleteCb.setChecked(mFileWrapperBeans.get(groupPosition).getDownloadItem().isChecked());
                }

                ChildViewHolder finalChildViewHolder = childViewHolder;
                childViewHolder.deleteCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        finalChildViewHolder.deleteCb.setChecked(isChecked);
                        wrapperBean.getDownloadItem().setChecked(isChecked);
                    }
                });

                // Share on a top-level file goes to the group listener, not the child listener.
                childViewHolder.shareIv.setOnClickListener(v -> mOnGroupItemClickListener.onGroupItemClick(groupPosition, v,wrapperBean.getDownloadItem().getData()));

                break;
        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean isInEdit() {
        return isInEdit;
    }

    /**
     * Collects the data of every checked download and removes its wrapper: top-level files leave
     * the group list, and folder children leave their folder's list. Folder groups themselves stay
     * even when checked or emptied, and no redraw happens here; updateList then removes empty
     * folders and notifies the list.
     */
    public List<DownloadItem> removeSelectedItems() {
        List<DownloadItem> items = new ArrayList<>();
        for (int i = 0; i < mFileWrapperBeans.size(); i++) {

            FileWrapperBean wrapper = mFileWrapperBeans.get(i);

            //文件
            if (wrapper.getDirTitle() == null) {
                if (wrapper.getDownloadItem().isChecked()) {
                    items.add(wrapper.getDownloadItem().getData());
                    mFileWrapperBeans.remove(wrapper);
                    // Steps back after a removal so the element that shifted into this slot is
                    // also checked; with [A checked, B], removing A at i = 0 moves B to index 0,
                    // and i-- followed by i++ revisits 0.
                    i--;
                }

                //文件夹
            } else {

                List<CheckedWrapper<DownloadItem>> wrappers = wrapper.getCheckedWrappers();
                if (wrappers == null) continue;

                for (int j = 0; j < wrappers.size(); j++) {
                    CheckedWrapper<DownloadItem> checkedWrapper = wrappers.get(j);
                    if (checkedWrapper.isChecked()) {
                        items.add(checkedWrapper.getData());
                        wrapper.getCheckedWrappers().remove(checkedWrapper);
                        // Same step back as above, within the folder's own child list.
                        j--;
                    }
                }

            }

        }
        Log.d("FileExpandableAdapter", "removeSelectedItems: " + items.size());
        return items;
    }

    /**
     * Checks every top-level file, every folder title and each child of every folder, then
     * redraws.
     */
    public void selectedAllVideo() {
        for (FileWrapperBean wrapper : mFileWrapperBeans) {
            if (wrapper.getDirTitle() == null) {
                wrapper.getDownloadItem().setChecked(true);
            } else {
                wrapper.getDirTitle().setChecked(true);
                if (wrapper.getCheckedWrappers() != null) {
                    for (CheckedWrapper<DownloadItem> checkedWrapper : wrapper.getCheckedWrappers()) {
                        checkedWrapper.setChecked(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Entering or leaving edit mode clears every checked flag, so each edit session starts with
     * nothing selected.
     */
    public void setInEdit(boolean inEdit) {
        isInEdit = inEdit;
        for (FileWrapperBean wrapper : mFileWrapperBeans) {
            if (wrapper.getDirTitle() == null) {
                wrapper.getDownloadItem().setChecked(false);
            } else {
                wrapper.getDirTitle().setChecked(false);
                if (wrapper.getCheckedWrappers() != null) {
                    for (CheckedWrapper<DownloadItem> checkedWrapper : wrapper.getCheckedWrappers()) {
                        checkedWrapper.setChecked(false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        mOnChildItemClickListener = onChildItemClickListener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        mOnGroupItemClickListener = onGroupItemClickListener;
    }

    /**
     * Drops each folder group whose child list is null or empty, for example after
     * removeSelectedItems took all of its children, then redraws; top-level file groups are left
     * as they are.
     */
    public void updateList() {

        for (int i = 0; i < mFileWrapperBeans.size(); i++) {
            FileWrapperBean wrapper = mFileWrapperBeans.get(i);
            if (wrapper.getDirTitle() != null) {
                if (wrapper.getCheckedWrappers() == null || wrapper.getCheckedWrappers().size() == 0) {
                    mFileWrapperBeans.remove(wrapper);
                    i--;
                }
            }
        }
        Log.d("FileExpandableAdapter", "updateList: " + mFileWrapperBeans.size());
        notifyDataSetChanged();
    }

    /**
     * Fired by the share icon on a child row inside a folder.
     */
    public interface OnChildItemClickListener {
        void onChildItemClick(int position, int childPosition, View v, DownloadItem item);
    }

    public interface OnGroupItemClickListener {
        /**
         * 如果父列表中携带的是文件，那么点击事件将在这个监听器中返回
         * @param position 父列表中item位置
         * @param v 父列表中操作按钮
         * @param item 父列表中item
         */
        void onGroupItemClick(int position, View v, DownloadItem item);
    }

    /**
     * A holder is created for each inflated row and used only while binding it; it is not attached
     * to the view.
     */
    class ChildViewHolder {
        private View childDivider;
        private AppCompatCheckBox deleteCb;
        private ImageView shareIv;
        private TextView titleTv;
    }

    class GroupViewHolder {
        private ImageView arrowIv;
        private AppCompatCheckBox deleteCb;
        private View groupDivider;
        private ImageView shareIv;
        private TextView titleTv;
    }
}
