package com.baijiayun.weilin.module_user.bean;

/**
 * One row of the study helper list. view_type 0 is the summary card (days of study, courses,
 * documents read, minutes and level), 1 an entry (a course studied: title, last lesson, cover,
 * content).
 */
public class StudyHelperItemBean {
    /**
     * 0 is the summary card and 1 an entry. days to level matter only for 0, and title to content
     * only for 1.
     */
    private int view_type;
    private String title;
    private String sub_title;
    private String cover;
    private String content;
    private int days;
    private int subjects;
    private int books;
    /**
     * Minutes of study, shown on the summary card.
     */
    private int time;
    private String level;

    public int getViewType() {
        return view_type;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public int getDays() {
        return days;
    }

    public int getSubjects() {
        return subjects;
    }

    public int getBooks() {
        return books;
    }

    public int getTime() {
        return time;
    }

    public String getLevel() {
        return level;
    }
}
