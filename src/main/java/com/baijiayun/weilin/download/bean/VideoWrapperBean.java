package com.baijiayun.weilin.download.bean;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.downloader.realmbean.Folder;

import java.util.List;
import java.util.Map;

/**
 * Result of splitting one query result: unfinished items in a flat list, finished ones grouped by
 * folder.
 */
public class VideoWrapperBean {
    private List<DownloadItem> downloadingItems;
    private Map<Folder, List<DownloadItem>> downloadedItems;


    public Map<Folder, List<DownloadItem>> getDownloadedItems() {
        return downloadedItems;
    }

    public List<DownloadItem> getDownloadingItems() {
        return downloadingItems;
    }

    public boolean isEmpty() {
        // Both collections must be set first, or this throws NullPointerException.
        return downloadingItems.size() == 0 && downloadedItems.size() == 0;
    }

    public void setDownloadedItems(Map<Folder, List<DownloadItem>> downloadedItems) {
        this.downloadedItems = downloadedItems;
    }

    public void setDownloadingItems(List<DownloadItem> downloadingItems) {
        this.downloadingItems = downloadingItems;
    }
}
