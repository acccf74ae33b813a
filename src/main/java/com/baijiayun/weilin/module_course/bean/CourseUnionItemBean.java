/*
 * View-side state for one selectable course entry in a union or bundle list: price and title data,
 * a check state and flags for layout and ordering. Equality and hashing depend only on courseId,
 * so collections treat two entries with the same courseId as one, whatever their other fields
 * hold. setChecked also writes a log line each time it is called.
 */
package com.baijiayun.weilin.module_course.bean;

import androidx.annotation.Nullable;

import com.nj.baijiayun.logger.log.Logger;

import java.util.Objects;

public class CourseUnionItemBean {

    /**
     * Three check-state values. checkState starts at 0, which is STATE_INIT, until setCheckState
     * changes it.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_CHECK = 1;
    public static final int STATE_UN_ENABLE = 2;
    private int id;
    private String title;
    private String unionContent;
    /**
     * price is a long, while coursePrice is an int, and the two are set and read independently.
     */
    private long price;
    private int checkState;

    private boolean isSort;
    private boolean isShowEndLayout;
    private boolean isChecked;
    /**
     * The only flag that starts true. All the other booleans start false until their setters run.
     */
    private boolean firstTime = true;
    private int courseId;
    private String courseTitle;
    private int coursePrice;
    private int viewType;
    private boolean parentCourseIsBuy;
    private int is_buy;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance is never equal to a CourseUnionItemBean,
        // even with the same courseId.
        if (o == null || CourseUnionItemBean.class != o.getClass()) return false;
        CourseUnionItemBean bean = (CourseUnionItemBean) o;
        // Only courseId is compared; the two ints are boxed for Objects.equals. For example,
        // entries with courseId 7 but different id or title are equal.
        return Objects.equals(courseId, bean.courseId);
    }

    public int getCheckState() {
        return checkState;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCoursePrice() {
        return coursePrice;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getId() {
        return id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public long getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getUnionContent() {
        return unionContent;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int hashCode() {
        // Returns courseId itself, which stays consistent with equals. Changing courseId while the
        // entry sits in a hash-based collection leaves it in the wrong bucket.
        return courseId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    public boolean isParentCourseIsBuy() {
        return parentCourseIsBuy;
    }

    public boolean isShowEndLayout() {
        return isShowEndLayout;
    }

    public boolean isSort() {
        return isSort;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setChecked(boolean checked) {
        // Logs on every call, even when the value does not change.
        Logger.log("checked  -------  "+checked);
        isChecked = checked;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCoursePrice(int coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setParentCourseIsBuy(boolean parentCourseIsBuy) {
        this.parentCourseIsBuy = parentCourseIsBuy;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setShowEndLayout(boolean showEndLayout) {
        isShowEndLayout = showEndLayout;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnionContent(String unionContent) {
        this.unionContent = unionContent;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
