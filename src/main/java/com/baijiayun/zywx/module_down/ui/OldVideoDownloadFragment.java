/*
 * Lists the download tasks that BjyVideoDownloadManager returns for the current user's uid. The
 * loading view shows until the manager's callback arrives, then either the empty view or the list.
 * Each row shows only the task's video file name, with the share icon hidden. A tap routes to
 * /sdk/videoproxy offline and picks its extras by whether the task carries signal download info.
 */
package com.baijiayun.zywx.module_down.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.common_down.BjyVideoDownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.weilin.download.R;

import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.webview.PlainLazyFragment;

/**
 * The download manager's old-version tab: the signed-in user's finished downloads of the
 * earlier version (the player SDK's tasks made by BjyVideoDownloadManager); a tap plays one
 * offline, a recorded lesson with its signal file.
 */
public class OldVideoDownloadFragment extends PlainLazyFragment {
    private MultipleStatusView multipleStatusView;
    private CommonRecyclerAdapter<DownloadTask, RecyclerView.ViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.download_fragment_video_download);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // The list layout is set as the status view's content before any showContent call puts it
        // on screen.
        multipleStatusView.setContentViewResId(R.layout.download_layout_video_list);
        RecyclerView recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonRecyclerAdapter<DownloadTask, RecyclerView.ViewHolder>(mActivity) {
            @Override
            protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.download_recycler_item_file_item, parent, false);
                // Hidden once when the row is created; rows are recycled, and the bind code never
                // shows the icon again.
                view.findViewById(R.id.iv_share).setVisibility(View.GONE);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            protected void onBindViewHolder(RecyclerView.ViewHolder holder, DownloadTask task, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(task.getVideoFileName());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        adapter.setOnItemClickListener((position, view, task) -> {
            // No signal info means a plain file. It plays as "video", with isVideo false when the
            // file type is Audio. A task with signal info plays as "backplay" and passes both
            // models.
            if (task.getSignalDownloadInfo() == null) {
                ARouter.getInstance().build("/sdk/videoproxy")
                        .withBoolean("isOffline", true)
                        .withSerializable("videoModel", task.getVideoDownloadInfo())
                        .withString("videoName", task.getVideoFileName())
                        .withString("type", "video")
                        .withBoolean("isVideo", task.getVideoDownloadInfo().fileType != FileType.Audio)
                        .navigation();
            } else {
                ARouter.getInstance().build("/sdk/videoproxy")
                        .withSerializable("videoDownloadModel", task.getVideoDownloadInfo())
                        .withSerializable("signalDownloadModel", task.getSignalDownloadInfo())
                        .withBoolean("isOffline", true)
                        .withString("type", "backplay")
                        .navigation();
            }
        });
    }

    @Override
    protected void processLogic() {
        multipleStatusView.showLoading();
        // getCurrentUser is used without a check, so this expects a signed-in user.
        String uid = UserLoginManager.getInstance().getCurrentUser().getUid();
        BjyVideoDownloadManager.getInstance().getDownVideoByUid(uid, true, tasks -> {
            // An empty result shows the empty state and leaves the adapter untouched; otherwise
            // the tasks are added before the content is shown.
            if (tasks.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                adapter.addAll(tasks, true);
                multipleStatusView.showContent();
            }
        });
    }
}
