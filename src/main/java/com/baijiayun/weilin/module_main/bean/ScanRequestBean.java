/*
 * Carries a scan request made of an id, a token, a course id, a token URL and a creation value,
 * and can pass between Android components as a Parcel. writeToParcel and the protected Parcel
 * constructor handle the same five fields in the same order. CREATOR links the two.
 */
package com.baijiayun.weilin.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码请求
 */
public class ScanRequestBean implements Parcelable {

    private int id;
    private String token;
    private int course_id;
    private String token_url;
    private int created_at;

    public int getCourse_id() {
        return course_id;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getToken_url() {
        return token_url;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_url(String token_url) {
        this.token_url = token_url;
    }

    /**
     * Leaves every field at its default (0 or null), for callers that fill the bean through
     * setters.
     */
    public ScanRequestBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.token);
        dest.writeInt(this.course_id);
        dest.writeString(this.token_url);
        dest.writeInt(this.created_at);
    }

    /**
     * Must read in the exact order writeToParcel writes: id, token, course_id, token_url,
     * created_at. Swapping two int reads or two string reads would silently mix up values rather
     * than fail.
     */
    protected ScanRequestBean(Parcel in) {
        this.id = in.readInt();
        this.token = in.readString();
        this.course_id = in.readInt();
        this.token_url = in.readString();
        this.created_at = in.readInt();
    }

    /**
     * Android looks this field up by the name CREATOR; it hands the Parcel to the protected
     * constructor above.
     */
    public static final Parcelable.Creator<ScanRequestBean> CREATOR = new Parcelable.Creator<ScanRequestBean>() {
        @Override
        public ScanRequestBean createFromParcel(Parcel source) {
            return new ScanRequestBean(source);
        }

        @Override
        public ScanRequestBean[] newArray(int size) {
            return new ScanRequestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
