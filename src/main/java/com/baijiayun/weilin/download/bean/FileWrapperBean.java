/*
 * Holds one top-level entry of the download file list: either a folder, made of a checkable title
 * and a list of checkable downloads, or a single checkable download. The adapter treats an entry
 * with a null folder title as a single download, so whether setDirTitle was given a title decides
 * which kind it is.
 */
package com.baijiayun.weilin.download.bean;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;

public class FileWrapperBean {
    private List<CheckedWrapper<DownloadItem>> mCheckedWrappers;
    private CheckedWrapper<String> dirTitle;
    private CheckedWrapper<DownloadItem> mDownloadItem;

    public FileWrapperBean() {
    }

    public List<CheckedWrapper<DownloadItem>> getCheckedWrappers() {
        return mCheckedWrappers;
    }

    public CheckedWrapper<String> getDirTitle() {
        return dirTitle;
    }

    public CheckedWrapper<DownloadItem> getDownloadItem() {
        return mDownloadItem;
    }

    public void setCheckedWrappers(List<CheckedWrapper<DownloadItem>> checkedWrappers) {
        mCheckedWrappers = checkedWrappers;
    }

    public void setDirTitle(CheckedWrapper<String> dirTitle) {
        this.dirTitle = dirTitle;
    }

    public void setDownloadItem(CheckedWrapper<DownloadItem> downloadItem) {
        mDownloadItem = downloadItem;
    }
}
