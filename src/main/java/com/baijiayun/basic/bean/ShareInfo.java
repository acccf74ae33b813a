/*
 * Bundles the texts and links of a share, which come from JSON through Gson or from the
 * four-argument constructor. All five strings are parcelled so the bundle can pass between Android
 * components.
 */
package com.baijiayun.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareInfo implements Parcelable {

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
    /**
     * abstract is a Java keyword, so the field is named abstractX and only the JSON key keeps the
     * name abstract. getAbstract and setAbstract expose it.
     */
    @SerializedName(value = "abstract")
    private String abstractX;
    private String image;
    private String title;
    private String url;
    private String shareTip;

    public String getAbstract() {
        return abstractX;
    }

    public String getImage() {
        return image;
    }

    public String getShareTip() {
        return shareTip;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAbstract(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setShareTip(String shareTip) {
        this.shareTip = shareTip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ShareInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists title, abstractX, image and url in quotes. A null value prints as 'null', for example
     * title='null'.
     */
    @Override
    public String toString() {
        return "ShareInfo{" +
                "title='" + title + '\'' +
                ", abstractX='" + abstractX + '\'' +
                ", image='" + image + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * Writes title first rather than following field order. The Parcel constructor must read the
     * same five strings in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.abstractX);
        dest.writeString(this.image);
        dest.writeString(this.url);
        dest.writeString(this.shareTip);
    }

    /**
     * Sets four fields and leaves shareTip null.
     */
    public ShareInfo(String title, String abstractX, String image, String url) {
        this.title = title;
        this.abstractX = abstractX;
        this.image = image;
        this.url = url;
    }

    protected ShareInfo(Parcel in) {
        this.title = in.readString();
        this.abstractX = in.readString();
        this.image = in.readString();
        this.url = in.readString();
        this.shareTip = in.readString();
    }


}
