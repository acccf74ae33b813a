/*
 * A cloud file read from JSON. It gives its file_id and name through IFileModel and also carries a
 * search key and an is_dir number.
 */
package com.baijiayun.livecore.models.file.cloudfile;

import com.baijiayun.livecore.models.file.IFileModel;
import com.google.gson.annotations.SerializedName;

public class LPCloudFileModel implements IFileModel {
    @SerializedName("file_id")
    public String fileId;
    public String name;
    @SerializedName("is_dir")
    public int isDir;
    @SerializedName("search_key")
    public String searchKey;

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
