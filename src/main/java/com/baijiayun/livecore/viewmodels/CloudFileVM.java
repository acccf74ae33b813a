package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;

import java.util.List;

import io.reactivex.Observable;

/** The user's cloud files, by folder. */
public interface CloudFileVM {

    void requestCloudFileAll();

    /** Opens a folder: its files come through getObservableOfCloudFile. */
    void requestCloudFileInDir(LPCloudFileModel dir);

    /** Goes back to the folder at this position of the path. */
    void requestBackDirRecord(int position);

    void requestSearchFile(String keyword, boolean fromRoot);

    void deleteCloudFile(String fileId);

    void onRefresh();

    Observable<List<LPCloudFileModel>> getObservableOfCloudFile();
}
