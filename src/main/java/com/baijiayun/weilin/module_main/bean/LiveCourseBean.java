/*
 * Holds the home page's live-course data: a list of course entries and a separate list of time
 * strings. The nested ListBean describes one entry and works out from its course type whether it
 * is a public class. Nothing in the code links a time string to a particular entry.
 */
package com.baijiayun.weilin.module_main.bean;

import java.util.List;

/**
 * 首页直播课程
 */
public class LiveCourseBean {

    /**
     * Both lists stay null until set, and the getters return the stored reference itself.
     */
    private List<ListBean> list;
    private List<String> timeList;

    public List<ListBean> getList() {
        return list;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    /**
     * Static, so an instance can be created on its own without an enclosing LiveCourseBean.
     */
    public static class ListBean {

        private String title;
        /**
         * Stored as int. The code attaches no unit to start_play or end_play and never compares
         * them.
         */
        private int start_play;
        private int end_play;
        private int course_chapter_id;
        private String teacher_name;
        private String name;
        private String course_cover;
        private int course_type;//课程类型(1直播,2线下,3录播,4公开课)
        private int shop_id;

        public int getCourse_chapter_id() {
            return course_chapter_id;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public int getCourse_type() {
            return course_type;
        }

        public int getEnd_play() {
            return end_play;
        }

        public String getName() {
            return name;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getStart_play() {
            return start_play;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Compares course_type with 4, the public-class code in the field's comment. For example,
         * course_type 4 gives true, while 1 (live), 2, 3 or any unknown value gives false.
         */
        public boolean isPublicClass() {
            return course_type == 4;
        }

        public void setCourse_chapter_id(int course_chapter_id) {
            this.course_chapter_id = course_chapter_id;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public void setEnd_play(int end_play) {
            this.end_play = end_play;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setStart_play(int start_play) {
            this.start_play = start_play;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
