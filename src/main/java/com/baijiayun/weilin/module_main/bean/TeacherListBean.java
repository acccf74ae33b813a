/*
 * Describes one teacher entry, as used in SearchBean's teacher list, by id, avatar, name and
 * profile text. It implements Parcelable so SearchBean can write and rebuild that list.
 * writeToParcel and the Parcel constructor move the same four fields in the same order.
 */
package com.baijiayun.weilin.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherListBean implements Parcelable{

    private int id;
    private String avatar;//头像
    private String user_name;//名字
    private String teacher_info;//老师简介

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getTeacher_info() {
        return teacher_info;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTeacher_info(String teacher_info) {
        this.teacher_info = teacher_info;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Leaves every field at its default (0 or null), for callers that fill the bean through
     * setters.
     */
    public TeacherListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.user_name);
        dest.writeString(this.teacher_info);
    }

    /**
     * Reads the one int and then the three strings in write order. All three strings share a type,
     * so a wrong order would swap avatar, name and profile text without any error.
     */
    protected TeacherListBean(Parcel in) {
        this.id = in.readInt();
        this.avatar = in.readString();
        this.user_name = in.readString();
        this.teacher_info = in.readString();
    }

    /**
     * SearchBean passes this CREATOR to createTypedArrayList to rebuild each teacher.
     */
    public static final Parcelable.Creator<TeacherListBean> CREATOR = new Parcelable.Creator<TeacherListBean>() {
        @Override
        public TeacherListBean createFromParcel(Parcel source) {
            return new TeacherListBean(source);
        }

        @Override
        public TeacherListBean[] newArray(int size) {
            return new TeacherListBean[size];
        }
    };
}
