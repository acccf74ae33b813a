/*
 * Models one page of messages: the page number, the total and a list of ListBean entries. Each
 * entry carries the message text, its category, related course and user ids, timestamps and read
 * state. Gson annotations tie the JSON keys to the camelCase field names, so renaming a field
 * keeps the mapping, but changing an annotation value breaks it.
 */
package com.baijiayun.weilin.module_main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListBean {

    @SerializedName("current_page")
    private int currentPage;
    /**
     * The JSON key is list, but the field and its accessors use lists.
     */
    @SerializedName("list")
    private List<ListBean> lists;
    /**
     * Stored as sent; nothing here checks it against the size of lists.
     */
    private int total;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<ListBean> getLists() {
        return lists;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLists(List<ListBean> lists) {
        this.lists = lists;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be built on its own without an enclosing MessageListBean.
     */
    public static class ListBean {

        private int id;
        @SerializedName("message_info")
        private String messageInfo;
        @SerializedName("message_classify")
        private int messageClassify;
        @SerializedName("course_id")
        private int courseId;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Declared as Object, so Gson stores whatever JSON value arrives: null, a string, a number
         * as Double, or a map or list. Callers must check the type before use.
         */
        @SerializedName("updated_at")
        private Object updatedAt;
        private int states;
        /**
         * An int flag; no code here decides which value means read.
         */
        @SerializedName("is_read")
        private int isRead;

        public int getCourseId() {
            return courseId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getMessageClassify() {
            return messageClassify;
        }

        public String getMessageInfo() {
            return messageInfo;
        }

        public int getStates() {
            return states;
        }

        public Object getUpdatedAt() {
            return updatedAt;
        }

        public int getUserId() {
            return userId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setMessageClassify(int messageClassify) {
            this.messageClassify = messageClassify;
        }

        public void setMessageInfo(String messageInfo) {
            this.messageInfo = messageInfo;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public void setUpdatedAt(Object updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
