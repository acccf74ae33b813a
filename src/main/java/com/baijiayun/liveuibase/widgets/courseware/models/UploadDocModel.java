package com.baijiayun.liveuibase.widgets.courseware.models;

import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.liveuibase.base.BaseUIConstant;

/**
 * A file on its way into the room: the file, how far it has got, and why it stopped if it did.
 */
public class UploadDocModel {
    /**
     * Fixed for the model's life: its file path is the upload id the presenter cancels by.
     */
    public final LPUploadingDocumentModel uploadingDocumentModel;
    /**
     * Every new model starts as Uploading; progressModel stays null until set.
     */
    public BaseUIConstant.FileUploadState state = BaseUIConstant.FileUploadState.Uploading;
    public LPDocTranslateProgressModel progressModel;

    public UploadDocModel(LPUploadingDocumentModel uploadingDocumentModel) {
        this.uploadingDocumentModel = uploadingDocumentModel;
    }

    public String getFilePath() {
        return uploadingDocumentModel.getFilePath();
    }
}
