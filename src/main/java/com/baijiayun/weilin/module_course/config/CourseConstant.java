/*
 * Integer codes 1 to 4 for a class's play state: not started, in progress, ended and replay.
 */
package com.baijiayun.weilin.module_course.config;

public class CourseConstant {
    /**
     * 课堂未开始
     */
    public static final int PLAY_TYPE_NOT_START = 1;
    /**
     * 课堂进行中
     */
    public static final int PLAY_TYPE_PROCESSING = 2;
    /**
     * 课堂已结束
     */
    public static final int PLAY_TYPE_STOP = 3;
    /**
     * 回放
     */
    public static final int PLAY_TYPE_REPLAY = 4;
}
