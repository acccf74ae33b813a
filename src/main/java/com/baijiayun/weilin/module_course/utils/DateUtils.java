package com.baijiayun.weilin.module_course.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date texts of course lists, in China Standard Time like module_user's DateUtils.
 */
public class DateUtils {

    /**
     * A time in epoch seconds as text, e.g. "1700000000", shown as "2023.11.15 06:13".
     */
    public static String timesTwo(String seconds) {
        // The zone is fixed at GMT+8, whatever zone the device is in.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Date takes milliseconds, so the seconds are multiplied by 1000. Text that is not a whole
        // number throws NumberFormatException.
        return format.format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
