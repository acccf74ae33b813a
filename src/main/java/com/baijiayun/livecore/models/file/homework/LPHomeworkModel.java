/*
 * A homework file read from JSON, with its name, extension, url and uploader.
 */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.file.IFileModel;
import com.google.gson.annotations.SerializedName;

public class LPHomeworkModel implements IFileModel {
    @SerializedName("homework_id")
    public String homeworkId;
    public String name;
    public String fext;
    public String url;
    public LPUploadHomeworkUserModel user;

    /**
     * Returns homeworkId, so code working with IFileModel uses the homework id as the file id.
     */
    @Override
    public String getFileId() {
        return homeworkId;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getFext() {
        return fext;
    }
}
