package com.baijiayun.weilin.module_course.bean;

/**
 * The outline page holding the last studied lesson (api/app/myCoursePage), with the page size it
 * was counted in.
 */
public class CourseOutLinePageNumBean {
    /**
     * page is only meaningful when the outline is loaded with the same limit per page.
     */
    private int page;
    private int limit;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }
}
