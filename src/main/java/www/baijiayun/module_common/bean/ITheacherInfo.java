package www.baijiayun.module_common.bean;

/**
 * @classAction：teacherInfo接口
 */
public interface ITheacherInfo {

    /**
     * Teacher id.
     */
    int getTeacherId(); //老师id

    String getTeacherName(); //老师名称

    String getTeacherInfo(); //老师简介

    String getAvatar(); //老师头像
}
