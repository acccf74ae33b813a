/*
 * Lists downloads whose status is 3, 4, 2 or 5: handouts only when the intent extra "useWave" is
 * true, playback and video types otherwise. processLogic shows loading and registers on a
 * DownloadManager query, and each result replaces downloads and refreshes the adapter. A row tap
 * resumes or pauses one item depending on its status. The two bottom buttons act as start-all and
 * pause-all, or as delete and select-all while the adapter is in edit mode. Every resume goes
 * through check4GToStart, which asks for confirmation when the device is online but not on Wi-Fi.
 */
package com.baijiayun.weilin.download.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.weilin.download.R;
import com.baijiayun.weilin.download.adapter.VideoDownloadingAdapter;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.downloader.builder.DownloadBuilder;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.helper.NetworkUtils;

public class VideoDownloadingActivity extends BjyBaseActivity {
    private TopBarView topBarView;
    private MultipleStatusView multipleStatusView;
    private VideoDownloadingAdapter adapter;
    private RecyclerView recyclerView;
    private Disposable disposable;
    /**
     * Bottom button that starts all items, or deletes the checked ones in edit mode; its text
     * changes with the mode.
     */
    private TextView restartTv;
    /**
     * Bottom button that pauses all items, or checks every row in edit mode.
     */
    private TextView pauseTv;
    /**
     * Read once in initView; getFileType uses it to pick the download types for both the query and
     * pause-all.
     */
    private boolean useWave;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.download_activity_video_downloading);
        // Created here, before the query listener that fills it can fire.
        downloads = new ArrayList<>();
        topBarView = getViewById(R.id.top_tb);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // The status view shows the downloading list layout as its content.
        multipleStatusView.setContentViewResId(R.layout.download_layout_downloading);
        recyclerView = getViewById(R.id.recyclerView);
        CommonLineDividerDecoration decoration = new CommonLineDividerDecoration(this, LinearLayoutManager.VERTICAL).setLineWidthDp(10);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new VideoDownloadingAdapter(this);
        recyclerView.setAdapter(adapter);
        // With no item animator, the repeated redraws after each query result play no change
        // animations.
        recyclerView.setItemAnimator(null);
        // Initial label; the top-bar listener switches it between this text and the cancel text.
        topBarView.getRightTextView().setText("编辑");

        restartTv = findViewById(R.id.tv_restart);
        pauseTv = findViewById(R.id.tv_pause);
        useWave = getIntent().getBooleanExtra("useWave", false);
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
        showLoadView();
        // Queries across all parents (null) for the types from getFileType and the four listed
        // statuses; every result the listener receives is handled by the callback below.
        disposable = DownloadManager.queryDownloads(VideoDownloadingActivity.this, null, getFileType(),
                new Integer[]{3, 4, 2, 5}).observe().listen(new Consumer<List<DownloadItem>>() {
            @Override
            public void accept(List<DownloadItem> downloadItems) {
                Logger.log("downloadItems.size:  " + downloadItems.size());
                // An empty result switches to the empty state and skips both the adapter update
                // and the downloads update.
                if (downloadItems.size() == 0) {
                    showNoData();
                } else {
                    multipleStatusView.showContent();
                    // A full reload happens only when the item count changes. Otherwise the same
                    // item objects are redrawn, while downloads still follows the latest list.
                    if (adapter.getItemCount() != downloadItems.size()) {
                        downloads.clear();
                        downloads.addAll(downloadItems);
                        adapter.addAll(CheckedWrapper.wrapIterable(downloadItems), true);

                    } else {
                        downloads.clear();
                        downloads.addAll(downloadItems);
                        adapter.notifyDataSetChanged();
                    }
                }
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
                    // The flag is flipped first and then read back, so the labels always match the
                    // new mode: while editing, the restart button deletes and the pause button
                    // selects all.
                    adapter.setInEdit(!adapter.isInEdit());
                    if (adapter.isInEdit()) {
                        topBarView.getRightTextView().setText("取消");
                        restartTv.setText("删除");
                        pauseTv.setText("全选");
                    } else {
                        topBarView.getRightTextView().setText("编辑");
                        restartTv.setText("全部开始");
                        pauseTv.setText("全部暂停");
                    }

                }
            }
        });
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CheckedWrapper<DownloadItem>>() {
            @Override
            public void onItemClick(int position, View v, final CheckedWrapper<DownloadItem> item) {
                if (adapter.isInEdit()) {
                    item.setChecked(!item.isChecked());
                    adapter.notifyItemChanged(position);
                } else {
                    final DownloadItem downloadItem = item.getData();
                    // Status 4 or 5 resumes the item after the network check, status 3 or 2 pauses
                    // it at once, and any other status does nothing.
                    if (downloadItem.getDownloadStatus() == 4 || downloadItem.getDownloadStatus() == 5) {
                        check4GToStart(new Action() {
                            @Override
                            public void run() throws Exception {
                                // One resume for handouts and videos: the manager tells them apart.
                                DownloadManager.resumeDownload(item.getData());

                            }
                        });
                    } else if (downloadItem.getDownloadStatus() == 3 ||
                            downloadItem.getDownloadStatus() == 2) {
                        DownloadManager.pause(downloadItem);
                    }
                }
            }
        });
        restartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.isInEdit()) {
                    // Checked rows leave the adapter and go to DownloadManager for deletion; if
                    // the adapter is empty afterwards, the empty state shows.
                    DownloadManager.delete(adapter.removeSelectedItems());
                    if (adapter.getItemCount() == 0) {
                        showNoData();
                    }
                } else {
                    // Outside edit mode one network check covers the whole batch, so at most one
                    // prompt appears.
                    check4GToStart(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (useWave) {
                                // Resumes every item from the latest query result, whatever its
                                // current state.
                                for (int i = 0; i < downloads.size(); i++) {
                                    DownloadManager.resumeDownload(downloads.get(i));
                                }
                            } else {
                                for (int i = 0; i < downloads.size(); i++) {
                                    DownloadManager.resumeDownload(downloads.get(i));
                                }

                            }
                        }
                    });

                }
            }
        });
        pauseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.isInEdit()) {
                    // Marks every row as checked.
                    adapter.selectedAllVideo();
                } else {
                    // Pause-all covers the same types that the query lists.
                    DownloadManager.pauseAll(getFileType());
                }
            }
        });
    }
    /**
     * Latest query result, replaced in full on each non-empty emission; start-all walks this list
     * rather than the adapter rows.
     */
    private List<DownloadItem> downloads;
    /**
     * Builds a new array on each call: handouts alone when useWave is set, otherwise playback and
     * video.
     */
    private DownloadManager.DownloadType[] getFileType() {
        if (useWave) {
            return new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_COURSE_WAVE};
        } else {
            return new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_PLAY_BACK, DownloadManager.DownloadType.TYPE_VIDEO};
        }
    }

    private void overrideDownload(BjyTokenData value, DownloadItem oldDownloadItem) {
        DownloadManager.DownloadType fileType = null;
        if ("1".equals(value.getType())) {
            if ("huifang".equals(value.getSub_type())) {
                fileType = DownloadManager.DownloadType.TYPE_PLAY_BACK;
            }
        } else {
            fileType = DownloadManager.DownloadType.TYPE_VIDEO;
        }
        if (fileType != null) {

            DownloadBuilder DownloadRequest = DownloadManager.newBuilder(fileType)
                    .parentId("#" + oldDownloadItem.getParent().getCourseId())
                    .parentName(oldDownloadItem.getParent().getCourseName())
                    .parentCover(oldDownloadItem.getParent().getCourseCover())

                    .chapterId(oldDownloadItem.getChapter().getChapterKey())
                    .chapterName(oldDownloadItem.getChapter().getTitle())

                    .itemName(oldDownloadItem.getFileName())
                    .itemId(oldDownloadItem.getItemId())
                    .token(value.getToken());
            if (fileType == DownloadManager.DownloadType.TYPE_VIDEO) {
                DownloadRequest.mediaId(Long.parseLong(value.getVideo_id())).start();
            } else {
                DownloadRequest.mediaId(Long.parseLong(value.getRoom_id())).start();
            }

        }
    }

    private String convert(List<DownloadItem> downloadItems) {
        StringBuilder stringBuilder = new StringBuilder();
        for (DownloadItem item : downloadItems) {
            stringBuilder.append(item.getItemId()).append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 4g网络下提醒用户，然后开始下载
     */
    public void check4GToStart(final Action start) {
        // Online without Wi-Fi shows a confirm dialog, and start runs only from its positive
        // button; offline or on Wi-Fi, start runs at once.
        if (NetworkUtils.isNetworkConnected(AppUtils.getContext()) &&
                !NetworkUtils.isWifi(AppUtils.getContext())) {
            BJYDialogFactory.buildMDDialog(VideoDownloadingActivity.this)
                    .setTitleTxt("提醒")
                    .setContentTxt("当前为4G状态，是否继续下载？")
                    .setNegativeTxt("取消")
                    .setPositiveTxt("继续")
                    .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                        @Override
                        public void positiveClick(CommonMDDialog dialog) {
                            dialog.dismiss();
                            // Action.run may throw any exception, so failures are logged here
                            // rather than passed on.
                            try {
                                if (start != null) {
                                    start.run();
                                }
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    })
                    .show();


        } else {
            try {
                start.run();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Wrappers that switch the status view between its no-network, empty, error and loading
     * states.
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
