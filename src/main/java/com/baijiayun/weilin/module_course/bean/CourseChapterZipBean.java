/*
 * Pairs one CourseChapterInfo with one DailyTaskBean so both results travel as a single value; the
 * fields are public, and the getters and setters read and write those same fields.
 */
package com.baijiayun.weilin.module_course.bean;

public class CourseChapterZipBean {
    public CourseChapterInfo courseChapterInfo;
    public DailyTaskBean dailyTaskBean;

    public CourseChapterInfo getCourseChapterInfo() {
        return courseChapterInfo;
    }

    public void setCourseChapterInfo(CourseChapterInfo courseChapterInfo) {
        this.courseChapterInfo = courseChapterInfo;
    }

    public DailyTaskBean getDailyTaskBean() {
        return dailyTaskBean;
    }

    public void setDailyTaskBean(DailyTaskBean dailyTaskBean) {
        this.dailyTaskBean = dailyTaskBean;
    }
}
