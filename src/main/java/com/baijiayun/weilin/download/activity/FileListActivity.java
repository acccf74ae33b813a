/*
 * Lists completed handout downloads (TYPE_COURSE_WAVE with STATUS_COMPLETE) for the folder id
 * passed in the intent. The user can open PDFs, share files, or select and delete items in edit
 * mode. initView builds the views and adapter, and processLogic queries DownloadManager, wraps
 * each result in CheckedWrapper, sorts it and hands it to FileListAdapter. registerListener wires
 * the top bar, the two bottom buttons and row clicks. The adapter holds the edit flag and each
 * row's checked state, and changeEditMode keeps that flag, the top-bar label and the bottom bar in
 * step.
 */
package com.baijiayun.weilin.download.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.download.R;
import com.baijiayun.weilin.download.adapter.FileListAdapter;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.helper.FileOpener;

public class FileListActivity extends BjyBaseActivity {
    /**
     * Intent key for the folder id that scopes the download query.
     */
    public static final String EXTRA_FOLDER_ID = "folder_id";
    /**
     * Intent key for the text shown as the top-bar title.
     */
    public static final String EXTRA_TITLE = "extra_title";
    private TopBarView topBarView;
    private MultipleStatusView multipleStatusView;
    private LinearLayout bottomLl;
    private TextView selectAllTv;
    private TextView deleteTv;
    private RecyclerView recyclerView;
    private FileListAdapter adapter;
    private List<DownloadItem> list;
    /**
     * Query subscription, disposed in onDestroy if it is still active.
     */
    private Disposable disposable;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.download_activity_video_downloading);
        topBarView = getViewById(R.id.top_tb);

        multipleStatusView = getViewById(R.id.multiplestatusview);
        // The status view shows this list layout as its content and swaps it with the loading and
        // empty states.
        multipleStatusView.setContentViewResId(R.layout.download_layout_video_list);
        bottomLl = findViewById(R.id.ll_bottom);
        selectAllTv = findViewById(R.id.tv_select_all);
        deleteTv = findViewById(R.id.tv_delete);

        recyclerView = getViewById(R.id.recyclerView);
        // Vertical list with a 10dp line between rows.
        CommonLineDividerDecoration decoration = new CommonLineDividerDecoration(this, LinearLayoutManager.VERTICAL).setLineWidthDp(10);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(decoration);
        adapter = new FileListAdapter(this);
        recyclerView.setAdapter(adapter);
        topBarView.getCenterTextView().setText(getIntent().getStringExtra(EXTRA_TITLE));

        topBarView.getRightTextView().setText(R.string.common_edit);
        list = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String folderId = getIntent().getStringExtra(EXTRA_FOLDER_ID);
        // Loading stays visible until the first query result arrives.
        showLoadView();
        disposable = DownloadManager.queryByStatus(
                FileListActivity.this,
                folderId,
                new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_COURSE_WAVE},
                new DownloadManager.Status[]{DownloadManager.Status.STATUS_COMPLETE}
        ).observe().subscribe(new Consumer<List<DownloadItem>>() {
            @Override
            public void accept(List<DownloadItem> downloadItems) throws Exception {
                // A null or empty result shows the empty state instead of the list.
                if (downloadItems != null && downloadItems.size() != 0) {
                    multipleStatusView.showContent();
                    List<CheckedWrapper<DownloadItem>> checkedWrappers = CheckedWrapper.wrapIterable(downloadItems);
                    // Sorts by chapter id descending, then by item id ascending, and an empty
                    // chapter id counts as 0. Example: chapters "3", "" and "1" come out in the
                    // order 3, 1, empty, and items "7" and "2" inside chapter 3 come out as 2 then
                    // 7.
                    Collections.sort(checkedWrappers, new Comparator<CheckedWrapper<DownloadItem>>() {
                        @Override
                        public int compare(CheckedWrapper<DownloadItem> downloadItem, CheckedWrapper<DownloadItem> t1) {

                            DownloadItem data = downloadItem.getData();
                            DownloadItem data2 = t1.getData();

                            int chapter1 = StringUtils.isEmpty(data.getChapterId()) ? 0 : Integer.parseInt(data.getChapterId());

                            int chapter2 = StringUtils.isEmpty(data2.getChapterId()) ? 0 : Integer.parseInt(data2.getChapterId());

                            if (chapter1 != chapter2) {
                                return chapter2 - chapter1;
                            } else {
                                chapter1 = Integer.parseInt(data.getItemId());
                                chapter2 = Integer.parseInt(data2.getItemId());
                                return chapter1 - chapter2;
                            }
                        }
                    });
                    // Each emission re-sorts the results and hands the whole wrapped list to the
                    // adapter.
                    adapter.addAll(checkedWrappers, true);
                } else {

                    showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Query errors are only logged, and the status view keeps whatever state it was
                // showing.
                Logger.error(throwable);

            }
        });
    }

    @Override
    protected void registerListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    onBackPressed();
                } else if (action == 3) {
                    // The new mode is the opposite of the adapter's current flag.
                    if (adapter != null) {
                        boolean b = !adapter.isInEdit();
                        changeEditMode(b);
                    }

                }
            }
        });
        selectAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.selectedAllVideo();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked rows are taken out of the adapter first and then handed to
                // DownloadManager for deletion. When no rows remain the empty state shows, and
                // edit mode stays on.
                List<DownloadItem> downloadItems = adapter.removeSelectedItems();
                DownloadManager.delete(downloadItems);
                if (adapter.getItemCount() == 0) {
                    showNoData();
                }
            }
        });
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CheckedWrapper<DownloadItem>>() {
            @Override
            public void onItemClick(int position, View v, CheckedWrapper<DownloadItem> item) {
                // In edit mode a tap flips the row's check and redraws only that row; opening and
                // sharing happen only outside edit mode.
                if (adapter.isInEdit()) {
                    item.setChecked(!item.isChecked());
                    adapter.notifyItemChanged(position);
                } else {
                    DownloadItem downloadItem = item.getData();
                    // The clicked view's id tells the share icon apart from the rest of the row.
                    if (v.getId() == R.id.iv_share) {
                        try {
                            FileOpener.shareFile(downloadItem.getFilePath(), downloadItem.getFileGenre(), FileListActivity.this);
                        } catch (FileOpener.FileOpenException e) {
                            Logger.error(e);
                        }
                    } else {
                        // Only a genre of exactly "pdf" opens a preview; every other genre gets a
                        // toast.
                        if ("pdf".equals(downloadItem.getFileGenre())) {
                            playPDF(downloadItem);
                        } else {
                            showToastMsg(R.string.common_error_file_open_tip);
                        }
                    }

                }
            }
        });
    }


    private void playPDF(DownloadItem downloadItem) {
        // Opens the preview route in single-page mode at page 1, passing the local file path as
        // url and the item id as a string.
        ARouter.getInstance()
                .build("/course/pdfpreview")
                .withBoolean("singlePage", true)
                .withString("title", downloadItem.getFileName())
                .withString("url", downloadItem.getFilePath())
                .withString("id", String.valueOf(downloadItem.getItemId()))
                .withInt("page", 1)
                .navigation();
    }

    private void changeEditMode(boolean isEdit) {
        // Keeps the adapter flag, top-bar label and bottom action bar consistent: a cancel label
        // and a visible bar while editing, an edit label and a hidden bar otherwise.
        adapter.setInEdit(isEdit);
        topBarView.getRightTextView().setText(isEdit ? R.string.common_cancel : R.string.common_edit);
        bottomLl.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * These four wrappers switch the MultipleStatusView between its no-network, empty, error and
     * loading states.
     */
    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    public void showErrorData() {
        multipleStatusView.showError();
    }

    public void showLoadView() {
        multipleStatusView.showLoading();
    }


}
