/*
 * Holds one query result split into two parts: a flat list of items still downloading and a map
 * from course to its finished items.
 */
package com.baijiayun.weilin.download.bean;

import com.nj.baijiayun.downloader.realmbean.Course;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.List;
import java.util.Map;

public class VideoWrapperBean {
    private List<DownloadItem> downloadingItems;
    private Map<Course, List<DownloadItem>> downloadedItems;


    public Map<Course, List<DownloadItem>> getDownloadedItems() {
        return downloadedItems;
    }

    public List<DownloadItem> getDownloadingItems() {
        return downloadingItems;
    }

    public boolean isEmpty() {
        // Both fields must be set before this is called. It returns true only when there are no
        // downloading items and no course groups.
        return downloadingItems.size() == 0 && downloadedItems.size() == 0;
    }

    public void setDownloadedItems(Map<Course, List<DownloadItem>> downloadedItems) {
        this.downloadedItems = downloadedItems;
    }

    public void setDownloadingItems(List<DownloadItem> downloadingItems) {
        this.downloadingItems = downloadingItems;
    }
}
