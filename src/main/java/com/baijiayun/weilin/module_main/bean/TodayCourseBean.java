/*
 * Gson-mapped holder for one day's course data: a LinkedHashTreeMap from string keys to lists of
 * LiveItemBean, a separate list of strings, and a count read from the JSON key "today_num". Each
 * field has a plain getter and setter and stays null until set or deserialized.
 */
package com.baijiayun.weilin.module_main.bean;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedHashTreeMap;

import java.util.List;

public class TodayCourseBean {

    private LinkedHashTreeMap<String, List<LiveItemBean>> list;
    private List<String> timeList;

    /**
     * The count arrives as a string rather than a number, so callers must parse it before doing
     * arithmetic.
     */
    @SerializedName(value = "today_num")
    private String todayNum;

    public LinkedHashTreeMap<String, List<LiveItemBean>> getList() {
        return list;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public String getTodayNum() {
        return todayNum;
    }

    public void setList(LinkedHashTreeMap<String, List<LiveItemBean>> list) {
        this.list = list;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    public void setTodayNum(String todayNum) {
        this.todayNum = todayNum;
    }
}
