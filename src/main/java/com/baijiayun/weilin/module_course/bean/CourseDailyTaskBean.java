/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.baijiayun.weilin.module_course.bean;

public class CourseDailyTaskBean {

}
