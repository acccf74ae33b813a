package com.baijiayun.weilin.module_course.bean;

/**
 * A teacher of a course list entry; unlike basic's TeacherBean the id comes as a String.
 */
public class TeacherItemBean {
    /**
     * The id is kept as text, so compare it with int ids only after converting.
     */
    private String teacher_id;
    private String teacher_name;

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
