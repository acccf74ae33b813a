/*
 * Routes work between the view and the room in both directions. subscribe must come first: it
 * stores the room, which every request method dereferences. It also ties the room's document list,
 * homework, upload permission and cloud file streams to view updates on the main thread. Uploads
 * run outside the shared subscriptions, one per file path in a map, so unSubscribe leaves them
 * running while cancelUpload and destroy stop them. Transfers subscribe in the shared set and may
 * wait for the document list before answering their listener.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.livecore.models.file.IFileModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.network.request.DownLoadManager;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;

import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The courseware panel's work with the room: the room's documents, the cloud files, the homework
 * lists and the student-upload switch reach the view; uploads, transfers and homework downloads go
 * through the room. Opening a document is the host's (playDoc): it decides where it opens.
 */
public abstract class CourseManagePresenter implements BaseCourseWareContract.BaseCourseWarePresenter {

    private final BaseCourseWareView view;
    private LiveRoom liveRoom;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The uploads running, by file path (the view's upload id). */
    private final Map<String, Disposable> uploads = new ConcurrentHashMap<>();
    private HomeworkSaveUtil homeworkSaveUtil;

    public CourseManagePresenter(BaseCourseWareView view) {
        this.view = view;
    }

    @Override
    public void subscribe(LiveRoom liveRoom) {
        // Dropping earlier subscriptions first means a second subscribe, for example with a new
        // room, does not deliver every update twice.
        disposables.clear();
        this.liveRoom = liveRoom;
        disposables.add(liveRoom.getDocListVM().getObservableOfDocListChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateAllDocList));
        disposables.add(liveRoom.getDocListVM().getObservableOfHomework()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homework -> {
                    // An empty keyword marks the full list and anything else a search result,
                    // which keeps paging and searching apart on one stream.
                    if (TextUtils.isEmpty(homework.keyword)) {
                        view.updateAllHomework(homework);
                    } else {
                        view.updateHomeworkSearchRst(homework);
                    }
                }));
        disposables.add(liveRoom.getDocListVM().getObservableOfAllowUploadHomework()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allow -> view.updateAllowUpdateHomework(allow.allowUpload)));
        disposables.add(liveRoom.getCloudFileVM().getObservableOfCloudFile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateAllCloudFile));
        disposables.add(liveRoom.getCloudFileVM().getObservableOfDirRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateCloudDirRecord));
        // Requested only after the homework stream above is in place, so an answer arriving
        // through it is not missed.
        liveRoom.getDocListVM().requestNextPageHomework("");
    }

    @Override
    public void unSubscribe() {
        // Only the room subscriptions go; running uploads keep going and still update the view.
        disposables.clear();
    }

    /** An upload shows in the view until it is in the room (or fails, or is cancelled). */
    private void upload(String path, Observable<?> request) {
        LPUploadingDocumentModel model = new LPUploadingDocumentModel(path);
        // When the view declines the model, the request is never subscribed.
        if (liveRoom == null || !view.addUploadModel(model)) {
            return;
        }
        // The path is the key, so the callbacks and cancelUpload find the entry by it; both
        // outcomes remove the entry before touching the view.
        uploads.put(path, request.observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
            uploads.remove(path);
            view.removeUploadDocument(path);
        }, e -> {
            uploads.remove(path);
            // The failure hands the view the same model it was shown with, plus the error message.
            view.uploadFailure(model, e.getMessage());
        }));
    }

    @Override
    public void sendImageShape(String path, boolean enable) {
        upload(path, liveRoom.getDocListVM().uploadDocument(path, false));
    }

    @Override
    public void sendPPTDocument(String path, boolean isAnim) {
        upload(path, liveRoom.getDocListVM().uploadDocument(path, isAnim));
    }

    @Override
    public void sendPPTCloudFile(String path, boolean isAnim, boolean isImage) {
        upload(path, liveRoom.getCloudFileVM().uploadCloudFile(path));
    }

    @Override
    public void sendHomeWork(String path, boolean isImage) {
        upload(path, liveRoom.getDocListVM().uploadHomework(path));
    }

    @Override
    public void deleteTranslating(UploadDocModel uploadDocModel) {
        cancelUpload(uploadDocModel.getFilePath());
    }

    @Override
    public void cancelUpload(String uploadId) {
        // Disposing stops the upload's callbacks, so neither success nor failure reaches the view.
        // The view entry is removed even when no upload ran under that id.
        Disposable upload = uploads.remove(uploadId);
        if (upload != null) {
            upload.dispose();
        }
        view.removeUploadDocument(uploadId);
    }

    @Override
    public void deleteHomework(String homeworkId, LPUploadHomeworkUserModel uploadHomeworkUserModel) {
        liveRoom.getDocListVM().deleteHomework(homeworkId, uploadHomeworkUserModel);
    }

    @Override
    public void requestHomeworkSupport() {
        // Only a value of exactly 1 turns homework on.
        view.updateHomeworkSupport(liveRoom.getPartnerConfig().enableUseHomeWork == 1);
    }

    @Override
    public void requestSearchHomework(String keyword) {
        liveRoom.getDocListVM().requestSearchHomework(keyword);
    }

    /** A downloaded homework is noted with its class (HomeworkSaveUtil). */
    @Override
    public void downloadHomework(LPHomeworkModel homeworkModel, File targetFile) {
        // Title and id are taken at the call and saved with the homework after the download
        // succeeds.
        String className = liveRoom.getRoomTitle();
        long roomId = liveRoom.getRoomId();
        DownLoadManager.getInstance(view.context).download(homeworkModel.url, targetFile, new DownLoadManager.DownloadListener() {
            @Override
            public void onProgress(String url, float progress) {
                view.onDownloadProgress(url, progress);
            }

            @Override
            public void onSuccess(String url, File file) {
                if (homeworkSaveUtil == null) {
                    // Created lazily on the first successful download and reused afterwards.
                    homeworkSaveUtil = new HomeworkSaveUtil();
                }
                homeworkSaveUtil.saveHomework(new HomeworkSaveUtil.SaveMessageModel(className, roomId, homeworkModel));
                view.onDownloadSuccess(url);
            }

            @Override
            public void onFailed(String url, String message) {
                view.onDownloadFailed(url, message);
            }
        });
    }

    @Override
    public void cancelDownloadHomework(File fileSaver) {
        DownLoadManager.getInstance(view.context).cancel(fileSaver);
    }

    /** The document is played once it is in the room's list; until then the listener is told to wait. */
    @Override
    public void requestFileTransfer(IFileModel fileModel, BaseCourseWareContract.IOnRequestTransferListener listener) {
        disposables.add(liveRoom.getDocListVM().requestTransferFile(fileModel.getFileId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(docId -> {
                    // The id from the transfer is looked up in the list the room already has, and
                    // a hit answers at once.
                    LPDocListViewModel.DocModel doc = firstPage(liveRoom.getDocListVM().getDocList(), docId);
                    if (doc != null) {
                        listener.onSuccess(doc);
                        return;
                    }
                    listener.onWaitForDocAdd();
                    // Otherwise the first list change that contains page 0 of the document
                    // answers, and take(1) ends the wait. It sits in disposables, so unSubscribe
                    // or destroy also cancel it.
                    disposables.add(liveRoom.getDocListVM().getObservableOfDocListChanged()
                            .filter(docs -> firstPage(docs, docId) != null)
                            .take(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(docs -> listener.onSuccess(firstPage(docs, docId))));
                }, Throwable::printStackTrace));
    }

    /**
     * Only the entry with this docId and index 0 matches, so other pages of the same document are
     * skipped; null when absent. docId must not be null.
     */
    private static LPDocListViewModel.DocModel firstPage(List<LPDocListViewModel.DocModel> docs, String docId) {
        for (LPDocListViewModel.DocModel doc : docs) {
            if (docId.equals(doc.docId) && doc.index == 0) {
                return doc;
            }
        }
        return null;
    }

    @Override
    public void requestCloudFileInDir(LPCloudFileModel cloudFileModel) {
        liveRoom.getCloudFileVM().requestCloudFileInDir(cloudFileModel);
    }

    @Override
    public void destroy() {
        // clear rather than dispose, so the presenter can subscribe again; each running upload is
        // disposed and the map emptied.
        disposables.clear();
        for (Disposable upload : uploads.values()) {
            upload.dispose();
        }
        uploads.clear();
    }
}
