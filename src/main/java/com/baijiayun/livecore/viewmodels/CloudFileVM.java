package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;

import java.util.List;

import io.reactivex.Observable;

/** The user's cloud files, by folder. */
public interface CloudFileVM {

    /**
     * Goes back to the root folder and clears any search.
     */
    void requestCloudFileAll();

    /** Opens a folder: its files come through getObservableOfCloudFile. */
    void requestCloudFileInDir(LPCloudFileModel dir);

    /** Goes back to the folder at this position of the path. */
    void requestBackDirRecord(int position);

    /**
     * With fromRoot the open path is dropped and the search starts at the root.
     */
    void requestSearchFile(String keyword, boolean fromRoot);

    /**
     * The listing is fetched again once the delete succeeds.
     */
    void deleteCloudFile(String fileId);

    void onRefresh();

    /** Uploads a file into the current folder's listing (the cloud files). */
    Observable<LPCloudFileModel> uploadCloudFile(String path);

    Observable<List<LPCloudFileModel>> getObservableOfCloudFile();

    /** The path of folders opened (and the search, as an entry with its search key). */
    Observable<List<LPCloudFileModel>> getObservableOfDirRecord();
}
