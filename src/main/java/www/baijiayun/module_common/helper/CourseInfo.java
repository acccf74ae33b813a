/*
 * Getters for a course's id, name, cover and whether it is bought.
 */
package www.baijiayun.module_common.helper;

public interface CourseInfo {
    String getCourseId();

    String getCourseName();

    String getCourseCover();

    boolean getIsBuy();
}
