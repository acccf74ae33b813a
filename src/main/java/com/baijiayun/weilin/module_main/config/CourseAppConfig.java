/*
 * Shared constants: one page code and two key strings, "course_id" and "courseitemtype".
 */
package com.baijiayun.weilin.module_main.config;

public interface CourseAppConfig {


    /**
     * 直播、视频详情注册页
     */
    int REGISTER = 2;


    String COURSEINFO_ID = "course_id";
    String COURSEITEMTYPE = "courseitemtype";


}
