package com.baijiayun.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times, which are Unix times in seconds.
 */
public class TimeUtils {

    /**
     * 86,400 seconds.
     */
    private static final long DAY_SECONDS = 24 * 60 * 60;

    public static String getDateToString(long seconds, String pattern) {
        // Seconds become milliseconds. Formatting uses the device's time zone; Locale.CHINA
        // affects only names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** 2020.03.05 */
    public static String getDate(long seconds) {
        return getDateToString(seconds, "yyyy.MM.dd");
    }

    public static String getDate(String seconds) {
        // Text that is not a number throws NumberFormatException.
        return getDate(Long.parseLong(seconds));
    }

    /**
     * The date the given number of days away from the time: getDate(t, -3) is three days before.
     */
    public static String getDate(long seconds, int days) {
        // Adds whole 24-hour days: 3 days is 259,200 seconds. The product is long because
        // DAY_SECONDS is long.
        return getDate(seconds + days * DAY_SECONDS);
    }

    /** 2020-03-05 14:30 */
    public static String getDateTime(long seconds) {
        return getDateToString(seconds, "yyyy-MM-dd HH:mm");
    }

    /** 2020年03月05日 14:30 */
    public static String getChinaDateTime(long seconds) {
        return getDateToString(seconds, "yyyy年MM月dd日 HH:mm");
    }

    /** 14:30 */
    public static String getTime(long seconds) {
        return getDateToString(seconds, "HH:mm");
    }

    /** The day as the server writes it: 2020-03-05. */
    public static String getCourseDate(long seconds) {
        return getDateToString(seconds, "yyyy-MM-dd");
    }

    /** The month as a key: 2020-03. */
    public static String getMonth(long seconds) {
        return getDateToString(seconds, "yyyy-MM");
    }

    /** 03.05, from the time in seconds as text. */
    public static String getMonthDate(String seconds) {
        return getDateToString(Long.parseLong(seconds), "MM.dd");
    }

    /**
     * The start of the given day (month 1 to 12) in seconds.
     */
    public static int getTimeInSecond(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current hour, minute, second and millisecond, so the result is local
        // midnight.
        calendar.clear();
        calendar.set(year, month - 1, day);
        // Fits in an int only up to early 2038.
        return (int) (calendar.getTimeInMillis() / 1000);
    }
}
