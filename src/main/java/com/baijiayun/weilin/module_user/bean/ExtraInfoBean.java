/*
 * Holds a user's extra profile details as strings and ints. target is stored as JSON array text
 * and parsed into a list each time it is read.
 */
package com.baijiayun.weilin.module_user.bean;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;


public class ExtraInfoBean {
    private String other;
    private String college_time;
    private int report_id;
    private String college;
    private String major;
    /**
     * Kept as a raw int. No check in this class reads it.
     */
    private int complete_flag;
    private String target;

    public String getCollege() {
        return college;
    }

    public String getCollege_time() {
        return college_time;
    }

    public int getComplete_flag() {
        return complete_flag;
    }

    public String getMajor() {
        return major;
    }

    public String getOther() {
        return other;
    }

    public int getReport_id() {
        return report_id;
    }

    /**
     * Each call builds a new Gson and parses target as a JSON string array. For example, ["a","b"]
     * gives [a, b]. The list comes from Arrays.asList, so it is fixed-size: add or remove throws
     * UnsupportedOperationException.
     */
    public List<String> getTarget() {
        return Arrays.asList(new Gson().fromJson(target, String[].class));
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setCollege_time(String college_time) {
        this.college_time = college_time;
    }

    public void setComplete_flag(int complete_flag) {
        this.complete_flag = complete_flag;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setReport_id(int report_id) {
        this.report_id = report_id;
    }

    /**
     * Expects JSON array text, because getTarget parses whatever string is stored here.
     */
    public void setTarget(String target) {
        this.target = target;
    }
}
