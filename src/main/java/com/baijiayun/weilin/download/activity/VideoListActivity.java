/*
 * Shows the completed video and playback downloads of one folder, grouped by chapter, and lets the
 * user play them or delete them. initView builds the list, its adapter and the top bar.
 * processLogic queries the download store with the folder id from the intent, then groups and
 * sorts the results on the stream before handing them to the adapter. registerListener wires the
 * top bar, the bottom buttons and the row clicks to that same adapter. The edit state lives in the
 * adapter, and changeEditMode keeps the top-bar label and the bottom bar in step with it.
 */
package com.baijiayun.weilin.download.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.ExpandableRecyclerAdapter;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.download.R;
import com.baijiayun.weilin.download.adapter.VideoListAdapter;
import com.baijiayun.weilin.download.bean.ChapterCheckableWrapper;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.Chapter;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.helper.VideoLauncher;

public class VideoListActivity extends BjyBaseActivity {

    private TopBarView topBarView;
    private MultipleStatusView multipleStatusView;
    private RecyclerView recyclerView;
    private LinearLayout bottomLl;
    private TextView selectAllTv;
    private TextView deleteTv;
    private VideoListAdapter adapter;

    private List<DownloadItem> list;
    /**
     * Holds the query subscription so onDestroy can dispose it and stop results from reaching a
     * destroyed screen.
     */
    private Disposable disposable;

    /**
     * Intent extra keys: the title is shown in the top bar, and the folder id is passed to the
     * download query.
     */
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_FOLDER_ID = "folder_id";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only when a query was started and has not already been disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * These helpers switch the status view between its loading, no-network, error and empty
     * states; the content state is shown directly when data arrives.
     */
    public void showLoadView() {
        multipleStatusView.showLoading();
    }

    public void showNoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    public void showErrorData() {
        multipleStatusView.showError();
    }

    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.download_activity_video_downloading);
        topBarView = getViewById(R.id.top_tb);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // The list layout is installed as the status view's content before the recycler view
        // inside it is looked up by id.
        multipleStatusView.setContentViewResId(R.layout.download_layout_video_list);
        bottomLl = findViewById(R.id.ll_bottom);
        selectAllTv = findViewById(R.id.tv_select_all);
        deleteTv = findViewById(R.id.tv_delete);
        recyclerView = getViewById(R.id.recyclerView);
        CommonLineDividerDecoration spaceDecoration = new CommonLineDividerDecoration(this, LinearLayoutManager.VERTICAL)
                .setLineWidthDp(10);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(spaceDecoration);
        adapter = new VideoListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The right text starts as the edit label, and changeEditMode swaps it with the cancel
        // label.
        topBarView.getCenterTextView().setText(getIntent().getStringExtra(EXTRA_TITLE));
        topBarView.getRightTextView().setText(R.string.common_edit);
        list = new ArrayList<>();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The folder id is passed to the query as is, even when the extra is absent.
        String id = getIntent().getStringExtra(EXTRA_FOLDER_ID);
        showLoadView();
        // Asks only for complete items of the video and playback types. The loading state stays
        // until the subscriber replaces it.
        disposable = DownloadManager.queryByStatus(this, id,
                new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_VIDEO, DownloadManager.DownloadType.TYPE_PLAY_BACK},
                new DownloadManager.Status[]{DownloadManager.Status.STATUS_COMPLETE}
        ).toObservable().map(new Function<List<DownloadItem>, List<ChapterCheckableWrapper>>() {
            @Override
            public List<ChapterCheckableWrapper> apply(List<DownloadItem> videos) throws Exception {
                List<ChapterCheckableWrapper> chapterList = new ArrayList<>();
                // Groups items with Chapter as a HashMap key, so items share a group only when
                // their chapters are equal. For example, items A and B in chapter X and C in
                // chapter Y give two lists, {A, B} and {C}.
                Map<Chapter, List<DownloadItem>> map = new HashMap<>();
                List<DownloadItem> temp;
                for (DownloadItem downloadVideo : videos) {
                    temp = map.get(downloadVideo.getChapter());
                    if (temp == null) {
                        temp = new ArrayList<>();
                        map.put(downloadVideo.getChapter(), temp);
                    }
                    temp.add(downloadVideo);
                }
                // Each chapter's list is sorted in place before the wrappers are built from the
                // map entries.
                Iterator<List<DownloadItem>> valIt = map.values().iterator();
                while (valIt.hasNext()) {
                    List<DownloadItem> sortedVideos = valIt.next();
                    Collections.sort(sortedVideos, new Comparator<DownloadItem>() {
                        @Override
                        public int compare(DownloadItem o1, DownloadItem o2) {
                            // When both videos share a sort index, or either has none, they are
                            // ordered by item index. Otherwise the larger sort index sorts first.
                            // With sort indexes 3 and 7, the result is 7 - 3 = 4, so the first
                            // video goes after the second. Every index must parse as an int, or
                            // the stream fails.
                            int left, right;
                            String firstSort = o1.getSort();
                            if (TextUtils.isEmpty(firstSort) || TextUtils.isEmpty(o2.getSort()) || firstSort.equals(o2.getSort())) {
                                left = Integer.parseInt(o1.getItemId());
                                right = Integer.parseInt(o2.getItemId());
                            } else {
                                left = Integer.parseInt(o2.getSort());
                                right = Integer.parseInt(firstSort);
                            }
                            return left - right;
                        }
                    });
                }

                // HashMap iteration order is unspecified, so the chapter wrappers are sorted
                // explicitly afterwards.
                for (Map.Entry<Chapter, List<DownloadItem>> entry : map.entrySet()) {
                    chapterList.add(new ChapterCheckableWrapper(entry.getKey(), entry.getValue()));
                }

                // Chapters sort ascending by numeric key. With keys "2" and "10", 2 - 10 = -8, so
                // chapter 2 comes first, where a string compare would put "10" first. Every key
                // must parse as an int, or the stream goes to the error consumer.
                Collections.sort(chapterList, new Comparator<ChapterCheckableWrapper>() {
                    @Override
                    public int compare(ChapterCheckableWrapper o1, ChapterCheckableWrapper o2) {
                        Chapter chapter1 = o1.getChapter(), chapter2 = o2.getChapter();
                        return Integer.parseInt(chapter1.getChapterKey()) - Integer.parseInt(chapter2.getChapterKey());
                    }
                });
                return chapterList;
            }
        }).subscribe(new Consumer<List<ChapterCheckableWrapper>>() {
            @Override
            public void accept(List<ChapterCheckableWrapper> checkableWrappers) throws Exception {
                // An empty result shows the empty state. Otherwise the content is shown and the
                // wrappers are appended to the adapter.
                if (checkableWrappers.size() == 0) {
                    showNoData();
                } else {
                    multipleStatusView.showContent();
                    adapter.addItems(checkableWrappers);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged, so the status view is left in whatever state it was in.
                com.nj.baijiayun.logger.log.Logger.error(throwable);
            }
        });
    }

    @Override
    protected void registerListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 goes back and action 3 toggles edit mode; other actions are ignored.
                if (action == 2) {
                    onBackPressed();
                } else if (action == 3) {
                    if (adapter == null) return;
                    boolean oldIsEdit = adapter.isInEdit();
                    changeEditMode(!oldIsEdit);
                }
            }
        });
        selectAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectedAllVideo();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked items are first removed from the adapter, and the returned items are
                // then deleted through the download manager. When no chapter is left, the empty
                // state is shown.
                DownloadManager.delete(adapter.removeSelectedItems());
                if (adapter.getParentItems().size() == 0) {
                    showNoData();
                }
            }
        });
        // In edit mode a child tap flips its checked flag and redraws only that row. Outside edit
        // mode it plays the downloaded video.
        adapter.setOnChildClickListener(new ExpandableRecyclerAdapter.OnChildClickListener<CheckedWrapper<DownloadItem>>() {
            @Override
            public void onChildClick(int pos, CheckedWrapper<DownloadItem> video) {
                if (adapter.isInEdit()) {
                    video.setChecked(!video.isChecked());
                    adapter.notifyItemChanged(pos);
                } else {
                    playVideo(video.getData());
                }
            }
        });
        // Chapter rows react only in edit mode, where a tap flips the chapter's checked flag and
        // redraws that parent row.
        adapter.setOnParentClickListener(new ExpandableRecyclerAdapter.OnParentClickListener<ChapterCheckableWrapper>() {
            @Override
            public void onChildClick(int pos, ChapterCheckableWrapper chapter) {
                if (adapter.isInEdit()) {
                    chapter.setChecked(!chapter.isChecked());
                    adapter.notifyParentChanged(pos);
                }
            }
        });
    }

    /**
     * Keeps three things in step: the adapter's edit flag, the top-bar label (cancel while
     * editing, edit otherwise) and the visibility of the select-all/delete bar.
     */
    private void changeEditMode(boolean isInEdit) {
        adapter.setInEdit(isInEdit);
        topBarView.getRightTextView().setText(isInEdit ? R.string.common_cancel : R.string.common_edit);
        bottomLl.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
    }

    private void playVideo(DownloadItem video) {
        VideoLauncher.playDownloadedVideo(this, video);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
