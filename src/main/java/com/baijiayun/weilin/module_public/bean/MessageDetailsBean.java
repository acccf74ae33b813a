/*
 * Holds the detail view of one message: its category name, creation time, id and text. It is a
 * plain mutable bean that does no parsing or checking.
 */
package com.baijiayun.weilin.module_public.bean;

public class MessageDetailsBean {

    private String classify_name;
    private String created_at;
    /**
     * Named mess_id here, whereas MessageBean uses id, so a field-name-based mapper fills it only
     * from a key spelled mess_id.
     */
    private int mess_id;
    private String message_info;

    public String getClassify_name() {
        return classify_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getMess_id() {
        return mess_id;
    }

    public String getMessage_info() {
        return message_info;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setMess_id(int mess_id) {
        this.mess_id = mess_id;
    }

    public void setMessage_info(String message_info) {
        this.message_info = message_info;
    }
}
