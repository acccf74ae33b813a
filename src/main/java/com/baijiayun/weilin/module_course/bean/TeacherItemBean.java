/*
 * Serializable holder of a teacher's id and name with getters only; nothing here sets the fields,
 * so they stay null unless filled by deserialization or reflection.
 */
package com.baijiayun.weilin.module_course.bean;

import java.io.Serializable;

/**
 * A teacher of a course list entry; unlike basic's TeacherBean the id comes as a String.
 */
public class TeacherItemBean implements Serializable {
    private String teacher_id;
    private String teacher_name;

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
