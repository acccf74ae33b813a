/*
 * Holds search results split into course items, book items and teachers, and can pass between
 * Android components as a Parcel. Each list is written with writeTypedList and rebuilt with
 * createTypedArrayList using the element type's CREATOR. The lists go in the fixed order course,
 * book, teacher.
 */
package com.baijiayun.weilin.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;

/**
 * 搜索接口
 */
public class SearchBean implements Parcelable {
    private List<CommonShopItem> course_list;//课程
    private List<CommonShopItem> book_list;//教辅
    private List<TeacherListBean> teacher_list;//老师

    public List<CommonShopItem> getBook_list() {
        return book_list;
    }

    public List<CommonShopItem> getCourse_list() {
        return course_list;
    }

    public List<TeacherListBean> getTeacher_list() {
        return teacher_list;
    }

    public void setBook_list(List<CommonShopItem> book_list) {
        this.book_list = book_list;
    }

    public void setCourse_list(List<CommonShopItem> course_list) {
        this.course_list = course_list;
    }

    public void setTeacher_list(List<TeacherListBean> teacher_list) {
        this.teacher_list = teacher_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as null, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(this.course_list);
        dest.writeTypedList(this.book_list);
        dest.writeTypedList(this.teacher_list);
    }

    protected SearchBean(Parcel in) {
        // The reads must follow the write order. The two CommonShopItem lists share a type, so
        // swapping them would not fail but would exchange courses and books.
        this.course_list = in.createTypedArrayList(CommonShopItem.CREATOR);
        this.book_list = in.createTypedArrayList(CommonShopItem.CREATOR);
        this.teacher_list = in.createTypedArrayList(TeacherListBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchBean> CREATOR = new Parcelable.Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
