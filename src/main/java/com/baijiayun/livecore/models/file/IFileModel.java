/*
 * A file's id and name, implemented by the cloud file and homework models.
 */
package com.baijiayun.livecore.models.file;

public interface IFileModel {
    String getFileId();

    String getName();
}
