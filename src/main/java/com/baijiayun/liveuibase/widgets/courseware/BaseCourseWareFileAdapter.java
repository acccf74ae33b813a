/*
 * Keeps a separate source list for each tab, plus download states by url. Every update method
 * changes its own list and then calls refresh, which rebuilds the flat rows list from the current
 * tab and redraws the whole list. Rows hold objects of different types, and onBindViewHolder picks
 * the layout of a row by its type. Row clicks call the presenter at click time, so setPresenter
 * has to come before any row is tapped.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.Utils;
import com.baijiayun.liveuibase.widgets.courseware.models.TabState;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;
import com.baijiayun.liveuibase.widgets.popupwindow.ErrorDesPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The file list of the courseware manager. The class-files tab lists the uploads in progress and
 * the room's documents (one row per document, filtered by the search word); the cloud tab the
 * cloud files of the open folder; the homework tab the homework, or the search result while
 * searching. A row opens, downloads or deletes its file.
 */
public class BaseCourseWareFileAdapter extends RecyclerView.Adapter<BaseCourseWareFileAdapter.FileViewHolder> {
    private final ICourseWareViewListener listener;
    private final boolean isAdmin;
    private final Context context;
    private BaseCourseWareContract.BaseCourseWarePresenter presenter;
    /**
     * The tab the rows are built for, the class-files tab until updateTabState changes it.
     */
    private TabState tabState = TabState.DocFile;
    /**
     * The search flag only chooses between the two homework lists.
     */
    private boolean onSearching;
    /**
     * The keyword filters only the class documents and never the uploads.
     */
    private String docKeyword = "";

    /**
     * Uploads in progress are shown above the documents, newest first.
     */
    private final List<UploadDocModel> uploads = new ArrayList<>();
    private final List<LPDocListViewModel.DocModel> docs = new ArrayList<>();
    private final List<LPCloudFileModel> cloudFiles = new ArrayList<>();
    private final List<LPHomeworkModel> homework = new ArrayList<>();
    private final List<LPHomeworkModel> homeworkSearch = new ArrayList<>();
    /** Download state and progress of a homework file, by its url. */
    private final Map<String, BaseUIConstant.HomeworkDownloadState> downloadStates = new HashMap<>();
    private final Map<String, Float> downloadProgress = new HashMap<>();
    /**
     * The flat, mixed-type list that the adapter actually shows. refresh is the only method that
     * fills it.
     */
    private final List<Object> rows = new ArrayList<>();
    private ErrorDesPopupWindow errorDesPopupWindow;

    public BaseCourseWareFileAdapter(ICourseWareViewListener listener, boolean isAdmin, Context context) {
        this.listener = listener;
        this.isAdmin = isAdmin;
        this.context = context;
    }

    public void setPresenter(BaseCourseWareContract.BaseCourseWarePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * For example, on the class-files tab with 2 uploads, documents "Math" and "Physics" and the
     * keyword "Ma", the rows are the 2 uploads followed by "Math". The keyword match is
     * case-sensitive.
     */
    private void refresh() {
        rows.clear();
        switch (tabState) {
            case DocFile:
                rows.addAll(uploads);
                for (LPDocListViewModel.DocModel doc : docs) {
                    if (TextUtils.isEmpty(docKeyword) || (doc.name != null && doc.name.contains(docKeyword))) {
                        rows.add(doc);
                    }
                }
                break;
            case CloudFile:
                rows.addAll(cloudFiles);
                break;
            case HomeworkFile:
                rows.addAll(onSearching ? homeworkSearch : homework);
                break;
        }
        // Every update redraws all rows and gives no per-item animations.
        notifyDataSetChanged();
    }

    public void updateTabState(TabState tabState) {
        this.tabState = tabState;
        refresh();
    }

    public void setOnSearching(boolean onSearching) {
        this.onSearching = onSearching;
        // Leaving search clears the document keyword, but the homework search result stays stored
        // until it is replaced.
        if (!onSearching) {
            docKeyword = "";
        }
        refresh();
    }

    public void updateDocSearchKeyword(String keyword) {
        docKeyword = keyword == null ? "" : keyword;
        refresh();
    }

    /** One row per document: the first page of each, the whiteboard left out. */
    public void updateAllDocList(List<LPDocListViewModel.DocModel> docList) {
        docs.clear();
        for (LPDocListViewModel.DocModel page : docList) {
            // The list arrives as pages. Keeping only index 0 leaves one row per document, and
            // docId "0" is skipped. For example, pages 0, 1 and 2 of document "12" give one row.
            if (!"0".equals(page.docId) && page.index == 0) {
                docs.add(page);
            }
        }
        refresh();
    }

    public void updateAllCloudFile(List<LPCloudFileModel> files) {
        cloudFiles.clear();
        if (files != null) {
            cloudFiles.addAll(files);
        }
        refresh();
    }

    public void updateAllHomework(LPResHomeworkAllModel model) {
        homework.clear();
        if (model != null && model.homeworkList != null) {
            homework.addAll(model.homeworkList);
        }
        refresh();
    }

    /** Null clears the search result. */
    public void updateHomeworkSearchRst(LPResHomeworkAllModel model) {
        homeworkSearch.clear();
        if (model != null && model.homeworkList != null) {
            homeworkSearch.addAll(model.homeworkList);
        }
        refresh();
    }

    public void addUploadModel(LPUploadingDocumentModel model) {
        // Inserting at index 0 keeps the newest upload at the top.
        uploads.add(0, new UploadDocModel(model));
        refresh();
    }

    public void updateUploadState(LPUploadingDocumentModel model, BaseUIConstant.FileUploadState state, LPDocTranslateProgressModel progressModel) {
        for (UploadDocModel upload : uploads) {
            // An entry matches by the same object or by the same file path, and every matching
            // entry is updated.
            if (upload.uploadingDocumentModel == model || TextUtils.equals(upload.getFilePath(), model.getFilePath())) {
                upload.state = state;
                upload.progressModel = progressModel;
            }
        }
        refresh();
    }

    public void removeUpload(String path) {
        Iterator<UploadDocModel> iterator = uploads.iterator();
        while (iterator.hasNext()) {
            // Every upload with that path is removed, not just the first.
            if (TextUtils.equals(iterator.next().getFilePath(), path)) {
                iterator.remove();
            }
        }
        refresh();
    }

    public void updateDownloadState(String url, BaseUIConstant.HomeworkDownloadState state, float progress) {
        // Progress is a fraction that binding multiplies by 100, so 0.42 shows as "42%".
        downloadStates.put(url, state);
        downloadProgress.put(url, progress);
        refresh();
    }

    public void cancelDownload(String url) {
        // Without a recorded state, binding falls back to checking whether the file is on disk.
        downloadStates.remove(url);
        downloadProgress.remove(url);
        refresh();
    }

    /** Uploads cannot go on without the room: they are marked failed. */
    public void onRoomLoseConnect() {
        for (UploadDocModel upload : uploads) {
            // Only uploads still in progress are marked failed. Failed and complete ones keep
            // their state.
            if (upload.state == BaseUIConstant.FileUploadState.Uploading || upload.state == BaseUIConstant.FileUploadState.Translating) {
                upload.state = BaseUIConstant.FileUploadState.UploadFailed;
            }
        }
        refresh();
    }

    public void destroy() {
        if (errorDesPopupWindow != null) {
            errorDesPopupWindow.dismiss();
        }
        // Only the shown rows are cleared, without notifying the list. The source lists remain, so
        // any later update call rebuilds the rows.
        rows.clear();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.uibase_item_courseware_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        Object row = rows.get(position);
        // Holders are recycled, so the state text, its click listener and the visibilities are
        // reset before each row sets its own. Otherwise a row could keep another row's values.
        holder.state.setText("");
        holder.state.setOnClickListener(null);
        holder.action.setVisibility(View.VISIBLE);
        // The delete button shows only for admins. bindUpload hides it for uploads anyway.
        holder.delete.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        if (row instanceof UploadDocModel) {
            bindUpload(holder, (UploadDocModel) row);
        } else if (row instanceof LPDocListViewModel.DocModel) {
            LPDocListViewModel.DocModel doc = (LPDocListViewModel.DocModel) row;
            holder.name.setText(doc.name);
            holder.action.setText(R.string.base_course_manage_play);
            holder.action.setOnClickListener(v -> presenter.playDoc(doc));
            holder.delete.setOnClickListener(v -> listener.onDeleteDoc(doc.docId, false));
        } else if (row instanceof LPCloudFileModel) {
            LPCloudFileModel file = (LPCloudFileModel) row;
            holder.name.setText(file.getName());
            // A cloud entry with isDir 1 is a folder, and its action asks for the folder's content
            // instead of playing it.
            if (file.isDir == 1) {
                holder.action.setText(R.string.base_course_manage_open_dir);
                holder.action.setOnClickListener(v -> presenter.requestCloudFileInDir(file));
            } else {
                holder.action.setText(R.string.base_course_manage_play);
                // A cloud file is first turned into a room document. While that is pending, a
                // reminder is shown, and the document is played once the presenter reports
                // success.
                holder.action.setOnClickListener(v -> presenter.requestFileTransfer(file, new BaseCourseWareContract.IOnRequestTransferListener() {
                    @Override
                    public void onWaitForDocAdd() {
                        listener.onReminderMsg(context.getString(R.string.base_course_manage_transferring));
                    }

                    @Override
                    public void onSuccess(LPDocListViewModel.DocModel docModel) {
                        presenter.playDoc(docModel);
                    }
                }));
            }
            holder.delete.setOnClickListener(v -> listener.onDeleteCloudFile(file));
        } else if (row instanceof LPHomeworkModel) {
            bindHomework(holder, (LPHomeworkModel) row);
        }
    }

    private void bindUpload(FileViewHolder holder, UploadDocModel upload) {
        // Only the last part of the path is shown as the name.
        holder.name.setText(new File(upload.getFilePath()).getName());
        holder.delete.setVisibility(View.GONE);
        switch (upload.state) {
            case Uploading:
                holder.state.setText(R.string.base_course_manage_uploading);
                break;
            case Translating:
                holder.state.setText(R.string.base_course_manage_translating);
                break;
            case UploadFailed:
            case TranslateFailed:
                holder.state.setText(upload.state == BaseUIConstant.FileUploadState.UploadFailed
                        ? R.string.base_course_manage_upload_failed : R.string.base_course_manage_translate_failed);
                // The state text can be tapped only when a failure message is present. One popup
                // is created on first use and shared by all rows, and it gets the newest message
                // each time.
                if (upload.progressModel != null && !TextUtils.isEmpty(upload.progressModel.message)) {
                    holder.state.setOnClickListener(v -> {
                        if (errorDesPopupWindow == null) {
                            errorDesPopupWindow = new ErrorDesPopupWindow(context);
                        }
                        errorDesPopupWindow.updateErrorMsg(upload.progressModel.message);
                        errorDesPopupWindow.show(v);
                    });
                }
                break;
            default:
                break;
        }
        // Every upload row, whatever its state, offers cancel as its action.
        holder.action.setText(R.string.base_cancel);
        holder.action.setOnClickListener(v -> listener.onCancelTransfer(upload));
    }

    private void bindHomework(FileViewHolder holder, LPHomeworkModel model) {
        holder.name.setText(model.getName());
        // The local path is the homework folder, then the name without its extension, an
        // underscore and the id, then the extension. For example, name "essay.pdf" with extension
        // ".pdf" and id 7 gives essay_7.pdf.
        File target = new File(BaseUIConstant.homeworkDirPath + Utils.getHomeworkFileName(model) + model.getFext());
        BaseUIConstant.HomeworkDownloadState state = downloadStates.get(model.url);
        if (state == null) {
            // With no state recorded for the url, a file already on disk shows as downloaded. This
            // also covers files from earlier sessions.
            state = target.exists() ? BaseUIConstant.HomeworkDownloadState.HasDownload : BaseUIConstant.HomeworkDownloadState.NotDownload;
        }
        switch (state) {
            case Downloading:
                Float progress = downloadProgress.get(model.url);
                // A missing progress value shows as 0%.
                holder.state.setText(Math.round((progress == null ? 0 : progress) * 100) + "%");
                holder.action.setText(R.string.base_cancel);
                holder.action.setOnClickListener(v -> presenter.cancelDownloadHomework(target));
                break;
            case HasDownload:
                holder.state.setText(R.string.base_course_manage_downloaded);
                // A downloaded file has no action, so its action view is hidden.
                holder.action.setVisibility(View.GONE);
                break;
            default:
                // Not downloaded and failed both offer download. Only a failed download also shows
                // a state text.
                if (state == BaseUIConstant.HomeworkDownloadState.DownloadFailed) {
                    holder.state.setText(R.string.base_course_manage_download_failed);
                }
                holder.action.setText(R.string.base_course_manage_download);
                holder.action.setOnClickListener(v -> presenter.downloadHomework(model, target));
                break;
        }
        holder.delete.setOnClickListener(v -> listener.onDeleteHomework(model.homeworkId));
    }

    /**
     * Looks up the four views of the row layout once, so binding can reuse them.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;
        final TextView action;
        final TextView delete;

        FileViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.base_course_ware_item_name);
            state = itemView.findViewById(R.id.base_course_ware_item_state);
            action = itemView.findViewById(R.id.base_course_ware_item_action);
            delete = itemView.findViewById(R.id.base_course_ware_item_delete);
        }
    }
}
