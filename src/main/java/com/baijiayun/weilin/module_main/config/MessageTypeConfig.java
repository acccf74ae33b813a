/*
 * Integer codes for message categories: chat announcements, one-to-one display, live-course
 * reminders, activity notices, new-course releases and recorded-course updates. Codes 2 to 5 are
 * not defined here.
 */
package com.baijiayun.weilin.module_main.config;

public class MessageTypeConfig {

    /**
     * 聊天【公告】界面
     */
    public static final int All = 0;//聊天-公告

    /**
     * 一对一【展示】界面
     */
    public static final int ONE = 1;//一对一-展示

    /**
     * 已报名的直播课程开播前（半小时）1次提醒推送
     */
    public static final int LIVE_COURSE_BEGIN = 6;

    /**
     * 活动推送-通知（福利界面展示）
     */
    public static final int WELFARE = 7;

    /**
     * 新课发布推送
     */
    public static final int NEW_COURSE = 8;

    /**
     * 录播课更新推送
     */
    public static final int RECORDING_COURSE_UPDATE = 9;


}
