/*
 * A document being uploaded, known by the file path given at construction.
 */
package com.baijiayun.livecore.models;

public class LPUploadingDocumentModel {
    public String filePath;

    public LPUploadingDocumentModel(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
