/*
 * Holds the state of one document upload: the local file path, whether it is an animated PPT, the
 * uploading user and an int status. Status starts as uploading in both constructors and can later
 * be set to the failed constant; setStatus accepts any int without checking.
 */
package com.baijiayun.liveuibase.widgets.courseware.models;

import androidx.annotation.NonNull;

import com.baijiayun.livecore.models.imodels.IUserModel;

@Deprecated
public class UploadingDocumentModel {

    public static final int STATUS_UPLOADING = 0;
    public static final int STATUS_UPLOAD_FAILED = 1;

    private String filePath;
    /**
     * Both constructors leave this at STATUS_UPLOADING.
     */
    private int status = STATUS_UPLOADING;
    private IUserModel self;
    private boolean isAnimPPT;

    public UploadingDocumentModel(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAnimPPT() {
        return isAnimPPT;
    }

    public void setAnimPPT(boolean animPPT) {
        isAnimPPT = animPPT;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unlike the one-argument constructor, which leaves self null, this one also stores the user.
     */
    public UploadingDocumentModel(@NonNull String filePath, IUserModel self) {
        this.filePath = filePath;
        this.self = self;
    }
}
