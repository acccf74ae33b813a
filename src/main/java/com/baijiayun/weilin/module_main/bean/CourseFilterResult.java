/*
 * Holds a chosen classify id, a sort id and a list of filter values, and getParamsMap turns them
 * into a map of string request parameters.
 */
package com.baijiayun.weilin.module_main.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFilterResult {
    private int classifyId;
    private int sortId;
    private List<Integer> filter;

    public static final int ALL_DEFAULT_VALUE = 0;

    public CourseFilterResult() {
    }

    public CourseFilterResult(int classifyId, int sortId, List<Integer> filter) {
        this.classifyId = classifyId;
        this.sortId = sortId;
        this.filter = filter;
    }

    /**
     * Builds the starting state: classifyId -1, so no classify_id is sent, sort 0 and count zeros;
     * for example defaultResult(3) maps to order_by=0 and free_type=0 only.
     */
    public static CourseFilterResult defaultResult(int count) {
        List<Integer> filter = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            filter.add(ALL_DEFAULT_VALUE);
        }
        return new CourseFilterResult(-1, 0, filter);
    }

    public int getClassifyId() {
        return classifyId;
    }

    public List<Integer> getFilter() {
        return filter;
    }

    /**
     * Needs a non-null filter with at least three items, read by position as course_type,
     * teacher_id and free_type; a shorter list throws IndexOutOfBoundsException. A zero drops the
     * first two keys, but order_by and free_type are sent every time.
     */
    public Map<String, String> getParamsMap() {
        Map<String, String> map = new HashMap<>();
        if (classifyId != -1) {
            map.put("classify_id", String.valueOf(classifyId));
        }
        map.put("order_by", String.valueOf(sortId));
        if (filter.get(0) != 0) {
            map.put("course_type", String.valueOf(filter.get(0)));
        }
        if (filter.get(1) != 0) {
            map.put("teacher_id", String.valueOf(filter.get(1)));
        }
        map.put("free_type", String.valueOf(filter.get(2)));
        return map;
    }

    public int getSortId() {
        return sortId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setFilter(List<Integer> filter) {
        this.filter = filter;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
