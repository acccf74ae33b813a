/*
 * Shared string keys; COURSEINFO_ID carries a course id to "/course/info".
 */
package com.baijiayun.weilin.module_course.config;

public interface CourseAppConfig {
    String COURSEITEMTYPE = "courseitemtype";
    String COURSEINFO_ID = "course_id";
}
