/*
 * Relative endpoint paths kept as compile-time constants, which lets TeacherApiService use them
 * inside its annotations.
 */
package com.baijiayun.weilin.module_teacher.config;

public interface TeacherHttpUrlConfig {

    String TEACHER_CLASSIFY = "api/app/teacherClassify";

    String TEACHER_LIST = "api/app/teacher";

    String TEACHER_COURSE = "api/app/teacher/course";

    String TEACHER_DETAIL = "api/app/teacherinfo";
}
