/*
 * Holds one calendar entry with a timestamp, month and date text, image, fonts, audio and a read
 * flag. It is filled from JSON keys through SerializedName and carried between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel handle the eight fields in the same
 * order, and that shared order is what lets an entry survive the round trip. isToday converts the
 * stored seconds into a local calendar day and compares it with the current day.
 */
package com.baijiayun.weilin.module_hawkeye.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarBean implements Parcelable {

    private int id;
    /**
     * A timestamp in seconds, since isToday multiplies it by 1000 to get milliseconds.
     */
    @SerializedName("calendar_time")
    private int calendarTime;
    @SerializedName("calendar_month")
    private String calendarMonth;
    @SerializedName("calendar_date")
    private String calendarDate;
    @SerializedName("calendar_img")
    private String calendarImg;
    private String fonts;
    private String audio;
    /**
     * Stored as an int; hasRead reports true only for the value 1.
     */
    @SerializedName("has_read")
    private int hasRead;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, int, five strings,
     * then int. Adding or reordering a field on only one side shifts every later read.
     */
    protected CalendarBean(Parcel in) {
        id = in.readInt();
        calendarTime = in.readInt();
        calendarMonth = in.readString();
        calendarDate = in.readString();
        calendarImg = in.readString();
        fonts = in.readString();
        audio = in.readString();
        hasRead = in.readInt();
    }

    /**
     * Parcelable requires a static CREATOR so Android can rebuild entries and arrays of entries
     * from a Parcel.
     */
    public static final Creator<CalendarBean> CREATOR = new Creator<CalendarBean>() {
        @Override
        public CalendarBean createFromParcel(Parcel in) {
            return new CalendarBean(in);
        }

        @Override
        public CalendarBean[] newArray(int size) {
            return new CalendarBean[size];
        }
    };

    public String getAudio() {
        return audio;
    }

    public String getCalendarDate() {
        return calendarDate;
    }

    public String getCalendarImg() {
        return calendarImg;
    }

    public String getCalendarMonth() {
        return calendarMonth;
    }

    public int getCalendarTime() {
        return calendarTime;
    }

    public String getFonts() {
        return fonts;
    }

    public int getId() {
        return id;
    }

    public boolean hasRead() {
        return hasRead == 1;
    }

    public boolean isToday() {
        // The 1000L literal makes the multiplication long before it happens. In int arithmetic,
        // 1700000000 * 1000 would overflow and produce a wrong date.
        Date date = new Date(calendarTime * 1000L);

        // Both dates go through the same formatter, so both use the device's default time zone. A
        // timestamp from earlier the same local day yields the same yyyy-MM-dd text and returns
        // true, while one from the previous day returns false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String format = simpleDateFormat.format(date);
        if (format.equals(simpleDateFormat.format(new Date()))) {
            return true;
        }
        return false;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCalendarDate(String calendarDate) {
        this.calendarDate = calendarDate;
    }

    public void setCalendarImg(String calendarImg) {
        this.calendarImg = calendarImg;
    }

    public void setCalendarMonth(String calendarMonth) {
        this.calendarMonth = calendarMonth;
    }

    public void setCalendarTime(int calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setFonts(String fonts) {
        this.fonts = fonts;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them; the two methods must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(calendarTime);
        dest.writeString(calendarMonth);
        dest.writeString(calendarDate);
        dest.writeString(calendarImg);
        dest.writeString(fonts);
        dest.writeString(audio);
        dest.writeInt(hasRead);
    }
}
