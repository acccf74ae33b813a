/*
 * Data holder for one classification record: an id, a name and a parent id, each bound to its
 * snake_case key and exposed through plain getters and setters.
 */
package com.baijiayun.weilin.module_main.bean;

import com.google.gson.annotations.SerializedName;

public class CourseClassifyBean {

    @SerializedName("classify_id")
    private int classifyId;
    @SerializedName("classify_name")
    private String classifyName;
    /**
     * Read as an int; 0 when the key is absent.
     */
    @SerializedName("parent_id")
    private int parentId;

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
