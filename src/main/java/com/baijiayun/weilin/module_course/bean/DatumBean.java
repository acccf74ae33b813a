/*
 * Describes one course material file from the server and lets the shared file helpers treat it as
 * a FileInfo, mapping id, title, genre and file_url onto the interface getters. A DownloadItem can
 * be attached with setDownloadItem to report the local path and whether the download has finished.
 * Only the server fields travel in the parcel, in the order that writeToParcel lists them.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import www.baijiayun.module_common.helper.FileInfo;

public class DatumBean implements Parcelable, FileInfo {
    private String id;
    private String title;
    private String genre;
    private String sizes;
    @SerializedName("study_at")
    private String studyAt;
    private String file_url;
    private int is_free;//是否免费：1免费；0收费
    private int sort;
    /**
     * This field is not written to the parcel, so a copy rebuilt from one has no download item
     * until setDownloadItem is called. Until then, getFilePath returns null and isDownloadFinish
     * returns false.
     */
    private DownloadItem downloadItem;

    public DownloadItem getDownloadItem() {
        return downloadItem;
    }
    public String getFilePath()  {
        return downloadItem!=null?downloadItem.getFilePath():null;
    }

    public boolean isDownloadFinish(){
        // True only when an item is attached and its download status equals 1.
        return downloadItem !=null && downloadItem.getDownloadStatus()==1;
    }

    public void setDownloadItem(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
    }

    @Override
    public String getFileId() {
        return id;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getGenre() {
        return genre;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getSizes() {
        return sizes;
    }

    @Override
    public String getSort() {
        // The int is turned into a string to fit FileInfo. Sort 3 becomes "3", and an unset sort
        // becomes "0".
        return String.valueOf(sort);
    }

    public String getStudyAt() {
        return studyAt;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFree() {
        // Only 1 means free; 0 and any other value count as paid.
        return is_free == 1;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStudyAt(String studyAt) {
        this.studyAt = studyAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<DatumBean> CREATOR = new Creator<DatumBean>() {
        @Override
        public DatumBean createFromParcel(Parcel in) {
            return new DatumBean(in);
        }

        @Override
        public DatumBean[] newArray(int size) {
            return new DatumBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these eight values in the same order, so both sides must
        // change together.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(genre);
        dest.writeString(sizes);
        dest.writeString(studyAt);
        dest.writeString(file_url);
        dest.writeInt(is_free);
        dest.writeInt(sort);
    }

    protected DatumBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        genre = in.readString();
        sizes = in.readString();
        studyAt = in.readString();
        file_url = in.readString();
        is_free = in.readInt();
        sort = in.readInt();
    }

    @Override
    public String getFileName() {
        return title;
    }

    @Override
    public String getFileGenre() {
        return genre;
    }

    @Override
    public String getFileUrl() {
        return file_url;
    }
}
