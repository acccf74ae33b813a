/*
 * Shows downloads as one list that has an in-progress entry plus completed items grouped under
 * their course folder, with an edit mode for selecting and deleting. initView builds the views and
 * adapter, processLogic subscribes to the download query and feeds each result to the adapter, and
 * registerListener wires clicks. Both of the later methods use fields set in initView. Subclasses
 * pick which download types are queried and which screens open when a folder or the in-progress
 * entry is tapped. The query subscription is kept in a field and released in onDestroy.
 */
package com.baijiayun.weilin.download.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.weilin.download.R;
import com.baijiayun.weilin.download.adapter.DownloadAdapter;
import com.baijiayun.weilin.download.bean.VideoWrapperBean;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.downloader.realmbean.Course;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.webview.PlainLazyFragment;

public abstract class DownloadFragment extends PlainLazyFragment {
    /**
     * Factory for the video tab; the concrete subclass decides the query types and target screens.
     */
    public static DownloadFragment getFragmentByVideo() {
        return new VideoDownloadFragment();
    }

    public static DownloadFragment getFragmentByFile() {
        return new FileDownloadFragment();
    }

    private MultipleStatusView multipleStatusView;

    private RecyclerView recyclerView;
    private DownloadAdapter adapter;
    private LinearLayout bottomLl;
    private TextView selectAllTv;
    private TextView deleteTv;
    private Disposable disposable;


    @Override
    public void initView() {
        // The status view is attached before its content layout is set, and the recycler view is
        // looked up after that, so the list comes from the editable-recyclerview content layout.
        setContentView(R.layout.download_fragment_video_download);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.common_layout_editable_recyclerview);
        recyclerView = getViewById(R.id.recyclerView);
        CommonLineDividerDecoration divider = new CommonLineDividerDecoration(mActivity, LinearLayoutManager
                .VERTICAL).setLineWidthDp(1);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        selectAllTv = getViewById(R.id.tv_select_all);
        deleteTv = getViewById(R.id.tv_delete);
        bottomLl = getViewById(R.id.ll_bottom);
        adapter = new DownloadAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // With no item animator, the single-row refresh after a check toggle redraws in place.
        recyclerView.setItemAnimator(null);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void processLogic() {
        // Loading stays visible until the first result arrives. An error is only logged, so in
        // that case loading stays on screen.
        showLoadView();
        // The disposable is kept so that onDestroy can stop the stream before it touches views
        // that are gone.
        disposable = DownloadManager.query(this, getDownloadType())
                .toObservable()
                .map(new Function<List<DownloadItem>, VideoWrapperBean>() {
                    @Override
                    public VideoWrapperBean apply(List<DownloadItem> realmResults) throws Exception {
                        Logger.log("RealmResults downloadItems changed ");
                        // For example, items with status 1, 1 and 0, where the first two share
                        // course A, give downloading [third] and a map {A: [first, second]}.
                        VideoWrapperBean bean = new VideoWrapperBean();
                        List<DownloadItem> downloadingItems = new ArrayList<>();
                        // The list is attached before it is filled, and because it is the same
                        // reference the bean sees the items added below.
                        bean.setDownloadingItems(downloadingItems);
                        Map<Course, List<DownloadItem>> downloadedItems = new HashMap<>();
                        for (DownloadItem downloadItem : realmResults) {
                            // items with status 1 are grouped by folder, all others count as downloading
                            if (downloadItem.getDownloadStatus() != 1) {
                                downloadingItems.add(downloadItem);
                                continue;
                            }
                            // Items sharing one folder end up in one list, so the folder map key
                            // relies on Course's equals and hashCode.
                            List<DownloadItem> folderItem = downloadedItems.get(downloadItem.getParent());
                            if (folderItem == null) {
                                folderItem = new ArrayList<>();
                                downloadedItems.put(downloadItem.getParent(),
                                        folderItem);
                            }
                            folderItem.add(downloadItem);
                        }
                        bean.setDownloadedItems(downloadedItems);
                        return bean;
                    }
                }).subscribe(new Consumer<VideoWrapperBean>() {
                    @Override
                    public void accept(VideoWrapperBean videoWrapperBean) throws Exception {
                        // An empty result shows the empty state without updating the adapter, so
                        // the adapter keeps whatever content it had before.
                        if (videoWrapperBean.isEmpty()) {
                            showNoData();
                        } else {
                            adapter.setContent(videoWrapperBean);
                            multipleStatusView.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log(throwable);
                    }
                });

    }

    /**
     * Returns the download types passed to the query, which decide what this tab lists.
     */
    protected abstract DownloadManager.DownloadType[] getDownloadType();

    @Override
    protected void registerListener() {
        adapter.setDownloadingFolderClickListener(new DownloadAdapter.DownloadingFolderClickListener() {
            @Override
            public void downloadingFolderClick() {
                startDownloadingFolder();
            }
        });
        adapter.setVideoFolderClickListener(new DownloadAdapter.VideoFolderClickListener() {
            @Override
            public void videoFolderClick(CheckedWrapper<Course> folderCheckedWrapper, int position) {
                // In edit mode a folder tap toggles its selection and redraws just that row,
                // without navigating.
                if (getInEdit()) {
                    folderCheckedWrapper.setChecked(!folderCheckedWrapper.isChecked());
                    adapter.notifyItemChanged(position);
                    return;
                }
                // Outside edit mode the folder opens by course id, with the course name used as
                // the screen title.
                folderClick(folderCheckedWrapper.getData().getCourseId(), folderCheckedWrapper.getData().getCourseName());
            }
        });
        selectAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAll();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected entries are removed from the adapter, and the removed items are passed
                // to the download manager for deletion. If nothing is left, the empty state is
                // shown.
                DownloadManager.delete(adapter.removeAllSelected());
                if (adapter.getItemCount() == 0) {
                    showNoData();
                }
            }
        });
    }


    protected abstract void folderClick(String folderId, String title);

    protected abstract void startDownloadingFolder();


    /**
     * Edit mode lives in the adapter; this also shows the bottom bar with select-all and delete
     * only while editing.
     */
    public void setInEdit(boolean inEdit) {
        adapter.setInEdit(inEdit);
        bottomLl.setVisibility(inEdit ? View.VISIBLE : View.GONE);
    }

    public DownloadAdapter getAdapter() {
        return adapter;
    }

    /**
     * Reads the edit state from the adapter, so initView must have run before this is called.
     */
    public boolean getInEdit() {
        return adapter.getInEdit();
    }

    public void showErrorData() {
        multipleStatusView.showError();
    }

    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }
}
