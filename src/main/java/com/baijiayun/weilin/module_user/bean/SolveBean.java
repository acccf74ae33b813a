package com.baijiayun.weilin.module_user.bean;

/**
 * An answered question as SolveAdapter shows it: the teacher's icon, name, answer time and answer.
 */
public class SolveBean {
    private String icon;
    private String teacherName;
    private String date;
    private String content;

    /**
     * All four values are fixed here, and there are no setters.
     */
    public SolveBean(String icon, String teacherName, String date, String content) {
        this.icon = icon;
        this.teacherName = teacherName;
        this.date = date;
        this.content = content;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
