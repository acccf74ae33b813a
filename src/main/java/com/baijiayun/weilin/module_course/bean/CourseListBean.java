/*
 * Describes one course linked to a label, with its order, name, purchase flag and price, and
 * passes these through a Parcel. The Parcel constructor reads the six parcelled fields in the
 * order writeToParcel writes them. The local flag isCourseBuy is held outside this round trip and
 * is set only through its setter.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseListBean implements Parcelable {
    private int label_id;
    private int course_id;
    private int sort;
    private String course_name;
    private int is_buy;
    /**
     * Stored as a long and moved with writeLong and readLong; using readInt on either side would
     * leave four bytes out of step and corrupt the following fields.
     */
    private long price;

    /**
     * Not part of the parcel, so a copy rebuilt through CREATOR always starts with false.
     * setCourseBuy does not change is_buy, and is_buy does not change it.
     */
    private boolean isCourseBuy;

    /**
     * The only constructor shown takes a Parcel, so in this class instances come from CREATOR.
     */
    protected CourseListBean(Parcel in) {
        label_id = in.readInt();
        course_id = in.readInt();
        sort = in.readInt();
        course_name = in.readString();
        is_buy = in.readInt();
        price = in.readLong();
    }

    public static final Creator<CourseListBean> CREATOR = new Creator<CourseListBean>() {
        @Override
        public CourseListBean createFromParcel(Parcel in) {
            return new CourseListBean(in);
        }

        @Override
        public CourseListBean[] newArray(int size) {
            return new CourseListBean[size];
        }
    };

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getLabel_id() {
        return label_id;
    }

    public long getPrice() {
        return price;
    }

    public int getSort() {
        return sort;
    }

    public boolean isCourseBuy() {
        return isCourseBuy;
    }

    public void setCourseBuy(boolean courseBuy) {
        isCourseBuy = courseBuy;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three ints, one String, one int and one long, matching the read order of the
     * constructor; isCourseBuy is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(label_id);
        dest.writeInt(course_id);
        dest.writeInt(sort);
        dest.writeString(course_name);
        dest.writeInt(is_buy);
        dest.writeLong(price);
    }
}
