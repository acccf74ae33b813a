package com.baijiayun.weilin.module_course.bean;

/**
 * One tab of the course-and-books screen (api/module/classify): its id selects the goods listed
 * under it, its title names the tab.
 */
public class CourseAndBooksActivityBean {
    /**
     * No setter or constructor sets these fields, so only reflective parsing fills them. Otherwise
     * id stays 0 and title null.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
