/*
 * One row of the teacher list: display fields plus teacher_id, which TeacherListFragment sends as
 * the "teacher_id" extra when a row is clicked.
 */
package com.baijiayun.weilin.module_teacher.bean;

public class TeacherInfoBean {
    private String avatar;
    private String name;
    /**
     * A String, matching the String id that the course and detail requests take.
     */
    private String teacher_id;
    private String teacher_info;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_info() {
        return teacher_info;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_info(String teacher_info) {
        this.teacher_info = teacher_info;
    }
}
