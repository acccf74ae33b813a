/*
 * Holds one study-record entry. @SerializedName links its snake_case JSON keys to camelCase
 * fields. Two methods derive values: getCourseType turns the stored course-type text into an int,
 * and isCourse groups the numeric type codes.
 */
package com.baijiayun.weilin.module_user.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;


public class StudyRecordItem {


    private int id;
    /**
     * Only the annotated fields are renamed. id, type, title and date must match their JSON keys
     * exactly.
     */
    @SerializedName("user_id")
    private int userId;
    private int type;
    @SerializedName("type_id")
    private int typeId;

    /**
     * chapterId and the time fields are kept as strings, while courseId and typeId are ints.
     */
    @SerializedName("chapter_id")
    private String chapterId;
    @SerializedName("file_url")
    private String fileUrl;
    @SerializedName("study_at")
    private String studyAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    private String title;
    private String date;

    @SerializedName("course_id")
    private int courseId;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_periods_type")
    private String coursePeriodsType;
    /**
     * Stored as text and only turned into a number by getCourseType.
     */
    @SerializedName("course_type")
    private String courseType;

    public String getChapterId() {
        return chapterId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoursePeriodsType() {
        return coursePeriodsType;
    }

    /**
     * Null or empty text gives -1, and "2" gives 2. Text that is not a whole number makes
     * Integer.parseInt throw NumberFormatException. The text is parsed again on every call.
     */
    public int getCourseType() {
        if (TextUtils.isEmpty(courseType)) {
            return -1;
        }
        return Integer.parseInt(courseType);
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDate() {
        return date;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getId() {
        return id;
    }

    public String getStudyAt() {
        return studyAt;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Only type codes 1 and 3 count as courses; for example, 2 or 0 gives false.
     */
    public boolean isCourse() {
        return type == 1 || type == 3;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePeriodsType(String coursePeriodsType) {
        this.coursePeriodsType = coursePeriodsType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStudyAt(String studyAt) {
        this.studyAt = studyAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
