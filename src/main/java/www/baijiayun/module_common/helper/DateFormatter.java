/*
 * Turns timestamp strings and numbers into short Chinese or dotted date-range labels for display.
 * Each method converts its inputs to Date only to compare year, month and day, then hands the raw
 * values to TimeUtils.getDateToString with a pattern picked from those comparisons.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.utils.TimeUtils;

import java.util.Date;

public class DateFormatter {
    private static final String DATE_FORMAT_YMD = "yyyy年MM月dd";
    private static final String TIME_FORMAT_HM = "HH:mm";
    private static final String DATE_FORMAT_MD = "MM月dd日";

    /**
     * Start date and time, plus " ~ " and a TimeUtils.getTime rendering of the duration; a
     * duration of 0 leaves the suffix off.
     */
    public static String formatDateTimeRange(String startTime, int seconds) {
        String text = TimeUtils.getDateToString(Long.parseLong(startTime), DATE_FORMAT_YMD + "日 " + TIME_FORMAT_HM);
        if (seconds != 0){
            text = text + " ~ " + TimeUtils.getTime(seconds);
        }
        return text;
    }

    /**
     * Inputs are second timestamps, as the *1000 conversion shows. If the years differ, both ends
     * show the year. If both fall in the current year, neither does. Otherwise only the start
     * shows it.
     */
    public static String formatDateRange(String startDate, String endDate) {
        Date start = new Date(Long.parseLong(startDate) * 1000l);
        Date end = new Date(Long.parseLong(endDate) * 1000l);
        String format = DATE_FORMAT_YMD;
        String endFormat = DATE_FORMAT_MD;

        // Date.getYear returns year minus 1900, which is enough for equality checks.
        if (start.getYear() != end.getYear()) {//跨年
            endFormat = DATE_FORMAT_YMD;
        } else if (start.getYear() == new Date().getYear()) {//今年
            format = DATE_FORMAT_MD;
        }

        return TimeUtils.getDateToString(Integer.parseInt(startDate), format) + " - " + TimeUtils.getDateToString(Integer.parseInt(endDate), endFormat);
    }

    /**
     * An empty start or end yields an empty label rather than a NumberFormatException.
     */
    public static String formatTimestampRange(String startDate, String endDate) {
        if (startDate.equals("") || endDate.equals("")) {
            return "";
        }
        return formatDateSpan(Long.parseLong(startDate), Long.parseLong(endDate));
    }

    /**
     * Second timestamps. Years differ: full "yyyy.MM.dd - yyyy.MM.dd". Same month and day, e.g.
     * 09:00 and 18:00 of one day: a single "MM.dd". Otherwise "MM.dd - MM.dd".
     */
    public static String formatDateSpan(long startDate, long endDate) {
        Date start = new Date(startDate * 1000l);
        Date end = new Date(endDate * 1000l);
        if (start.getYear() != end.getYear()) {
            return TimeUtils.getDateToString(startDate, "yyyy.MM.dd") + " - " + TimeUtils.getDateToString(endDate, "yyyy.MM.dd");
        }

        if (start.getDate() == end.getDate() && start.getMonth() == end.getMonth()) {
            return TimeUtils.getDateToString(startDate, "MM.dd");
        }

        return TimeUtils.getDateToString(startDate, "MM.dd") + " - " + TimeUtils.getDateToString(endDate, "MM.dd");
    }

    public static String formatMonthDay(long startDate) {
        return TimeUtils.getDateToString(startDate, "MM.dd");
    }
}
