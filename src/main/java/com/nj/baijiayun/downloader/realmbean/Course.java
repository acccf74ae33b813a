/*
 * Realm-stored course record, keyed by courseId, holding a name, description, cover and an int
 * type. DownloadItem points to it as its parent and puts courseId into its own key.
 */
package com.nj.baijiayun.downloader.realmbean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Course extends RealmObject {

    @PrimaryKey
    public String courseId;
    public String courseName;
    public String courseDescription;
    public String courseCover;

    public int courseType;

    /**
     * Key and name start empty, the description null and the type 0; courseCover is not set here,
     * so it keeps the field default of null.
     */
    public Course() {
        setCourseId("");
        setCourseName("");
        setCourseDescription(null);
        setCourseType(0);
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int i) {
        this.courseType = i;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
