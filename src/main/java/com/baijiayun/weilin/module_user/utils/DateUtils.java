/*
 * Builds Chinese date labels for the current time in a fixed GMT+8 zone: the full year-month-day
 * string and the weekday name.
 */
package com.baijiayun.weilin.module_user.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils {

    //获取年月日
    public static String getFullDate(){
        Calendar instance = Calendar.getInstance();
        // A fixed GMT+8 offset is used so the fields are read in that zone whatever the device's
        // own zone is.
        instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH is zero-based, so 1 is added; month index 2 gives "3月".
        String date = String.valueOf(instance.get(Calendar.YEAR)) + "年" + String.valueOf(instance.get(Calendar.MONTH) + 1) + "月"+
                String.valueOf(instance.get(Calendar.DAY_OF_MONTH)) + "日";
        return date;
    }

    //获取星期几
    public static String getWeek(){
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.DAY_OF_WEEK runs 1 to 7 starting on Sunday, so "1" maps to the Sunday label and
        // "7" to Saturday.
        String week = String.valueOf(instance.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(week)) {
            week = "周日";
        }else if ("2".equals(week)) {
            week ="周一";
        }else if ("3".equals(week)) {
            week ="周二";
        }else if ("4".equals(week)) {
            week ="周三";
        }else if ("5".equals(week)) {
            week ="周四";
        }else if ("6".equals(week)) {
            week ="周五";
        }else if ("7".equals(week)) {
            week ="周六";
        }
        return week;
    }
}
