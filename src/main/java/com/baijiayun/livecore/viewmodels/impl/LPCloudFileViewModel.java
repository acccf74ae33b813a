/*
 * Browses the room's cloud files as a stack of opened folders plus an optional search keyword.
 * Each request method first changes dirs or keyword and then calls load. load publishes the
 * breadcrumb record and fetches the listing of the innermost folder, and the result goes to
 * filesSubject. Both subjects are BehaviorSubjects, so a late subscriber gets the latest
 * breadcrumb and listing at once.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.viewmodels.CloudFileVM;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** The user's cloud files, fetched from the web API folder by folder; dirs is the open path. */
public class LPCloudFileViewModel extends LPBaseViewModel implements CloudFileVM {

    private final List<LPCloudFileModel> dirs = new ArrayList<>();
    private final BehaviorSubject<List<LPCloudFileModel>> filesSubject = BehaviorSubject.create();
    private final BehaviorSubject<List<LPCloudFileModel>> dirRecordSubject = BehaviorSubject.create();
    private String keyword = "";

    public LPCloudFileViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    private void load() {
        // An empty id asks for the root folder.
        String dirId = dirs.isEmpty() ? "" : dirs.get(dirs.size() - 1).getFileId();
        List<LPCloudFileModel> record = new ArrayList<>(dirs);
        if (!keyword.isEmpty()) {
            LPCloudFileModel search = new LPCloudFileModel();
            search.searchKey = keyword;
            // A model carrying only searchKey is added at the end of the breadcrumb, so the shown
            // path ends with the active search.
            record.add(search);
        }
        dirRecordSubject.onNext(record);
        compositeDisposable.add(getLPSDKContext().getWebServer()
                .requestCloudFiles(getLPSDKContext().getRoomInfo().roomId, dirId, keyword)
                .subscribe(filesSubject::onNext, Throwable::printStackTrace));
    }

    @Override
    public void requestCloudFileAll() {
        dirs.clear();
        keyword = "";
        load();
    }

    @Override
    public void requestCloudFileInDir(LPCloudFileModel dir) {
        dirs.add(dir);
        load();
    }

    @Override
    public void requestBackDirRecord(int position) {
        while (dirs.size() > position + 1) dirs.remove(dirs.size() - 1);
        load();
    }

    @Override
    public void requestSearchFile(String keyword, boolean fromRoot) {
        // Without fromRoot, the search runs inside the current folder.
        if (fromRoot) dirs.clear();
        this.keyword = keyword == null ? "" : keyword;
        load();
    }

    @Override
    public void deleteCloudFile(String fileId) {
        compositeDisposable.add(getLPSDKContext().getWebServer()
                .deleteCloudFile(getLPSDKContext().getRoomInfo().roomId, fileId)
                .subscribe(result -> load(), Throwable::printStackTrace));
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    public Observable<LPCloudFileModel> uploadCloudFile(String path) {
        return getLPSDKContext().getWebServer().uploadCloudFile(getLPSDKContext().getRoomInfo().roomId, new java.io.File(path))
                .doOnNext(file -> load());
    }

    @Override
    public Observable<List<LPCloudFileModel>> getObservableOfDirRecord() {
        return dirRecordSubject;
    }

    @Override
    public Observable<List<LPCloudFileModel>> getObservableOfCloudFile() {
        return filesSubject;
    }
}
