/*
 * Carries one teacher's profile text and avatar together with a list of their courses and a total
 * count, as the payload that the teacher detail request wraps in Result. It does not implement
 * Parcelable, unlike TeacherClassifyBean, so it cannot be put into an Intent or Bundle as it
 * stands.
 */
package com.baijiayun.weilin.module_teacher.bean;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;

public class TeacherDetailBean {
    private String avatar;
    private String name;
    private List<CommonShopItem> teacherCourses;
    private String teacher_info;
    /**
     * Stored apart from teacherCourses, so nothing here keeps it equal to that list's size.
     */
    private int totalCount;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public List<CommonShopItem> getTeacherCourses() {
        return teacherCourses;
    }

    public String getTeacher_info() {
        return teacher_info;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeacherCourses(List<CommonShopItem> teacherCourses) {
        this.teacherCourses = teacherCourses;
    }

    public void setTeacher_info(String teacher_info) {
        this.teacher_info = teacher_info;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
