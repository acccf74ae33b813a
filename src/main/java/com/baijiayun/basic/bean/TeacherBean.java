/*
 * Holds a teacher id, name and avatar string, and parcels those three values so the bean can
 * travel between Android components.
 */
package com.baijiayun.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherBean implements Parcelable {

    private int teacher_id;
    private String teacher_name;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, name, avatar, and the Parcel constructor reads them back in that order. A
     * change to one side must be mirrored on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.teacher_id);
        dest.writeString(this.teacher_name);
        dest.writeString(this.avatar);
    }

    /**
     * Leaves the id at 0 and both strings null until the setters run.
     */
    public TeacherBean() {
    }

    protected TeacherBean(Parcel in) {
        this.teacher_id = in.readInt();
        this.teacher_name = in.readString();
        this.avatar = in.readString();
    }

    /**
     * Android locates this field by name to rebuild beans from a Parcel.
     */
    public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel source) {
            return new TeacherBean(source);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };
}
