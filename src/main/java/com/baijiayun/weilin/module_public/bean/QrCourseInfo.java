/*
 * Holds the course details returned after a QR code scan. @SerializedName maps each snake_case
 * JSON key onto a camelCase field, and needAddress() turns the raw int flag into a boolean.
 */
package com.baijiayun.weilin.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 扫二维码得到的课程信息
 */
public class QrCourseInfo {

    /**
     * Each annotation binds Gson to the given JSON key, so fields can be renamed freely as long as
     * the annotation value stays the same.
     */
    @SerializedName("course_cover")
    private String courseCover;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("need_address")
    private int needAddress;
    /**
     * Has no annotation, so Gson binds it to the key price by the field's own name.
     */
    private int price;

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(int needAddress) {
        this.needAddress = needAddress;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Only the exact value 1 yields true; 0, 2 or -1 all yield false. getNeedAddress still returns
     * the raw int for callers that need it.
     */
    public boolean needAddress() {
        return needAddress == 1;
    }
}
