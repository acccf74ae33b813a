/*
 * Represents one message as a mutable Parcelable bean with ten fields. writeToParcel and
 * MessageBean(Parcel) must stay in lockstep, writing and reading the same types in the same order.
 * PageBean carries a list of these, and NewestNoticeBean holds up to three of them, one in each
 * category slot.
 */
package com.baijiayun.weilin.module_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {

    /**
     * message_classify, states, is_read and is_new are plain ints with no checks, so whatever
     * value is set or parceled is kept as given.
     */
    private int id;
    private int message_classify;
    private int states;
    private String message_info;
    private int course_id;
    private int is_read;
    /**
     * Timestamps are held as raw strings and never parsed here.
     */
    private String created_at;
    private int user_id;
    private String updated_at;
    private int is_new;

    public int getCourse_id() {
        return course_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getMessage_classify() {
        return message_classify;
    }

    public String getMessage_info() {
        return message_info;
    }

    public int getStates() {
        return states;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setMessage_classify(int message_classify) {
        this.message_classify = message_classify;
    }

    public void setMessage_info(String message_info) {
        this.message_info = message_info;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are included in the flattened form.
        return 0;
    }

    /**
     * Declared explicitly because the Parcel constructor removes the implicit no-arg one, which
     * callers and reflection-based mappers use to create an empty bean.
     */
    public MessageBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all ten fields. Parcel carries no names, so this order is what
        // MessageBean(Parcel) must read back; a null String is accepted and comes back as null.
        dest.writeInt(this.id);
        dest.writeInt(this.message_classify);
        dest.writeInt(this.states);
        dest.writeString(this.message_info);
        dest.writeInt(this.course_id);
        dest.writeInt(this.is_read);
        dest.writeString(this.created_at);
        dest.writeInt(this.user_id);
        dest.writeString(this.updated_at);
        dest.writeInt(this.is_new);
    }

    /**
     * Reads in exactly the write order. Swapping two int reads would silently exchange their
     * values, and mixing an int read with a string read would misalign every field after it.
     */
    protected MessageBean(Parcel in) {
        this.id = in.readInt();
        this.message_classify = in.readInt();
        this.states = in.readInt();
        this.message_info = in.readString();
        this.course_id = in.readInt();
        this.is_read = in.readInt();
        this.created_at = in.readString();
        this.user_id = in.readInt();
        this.updated_at = in.readString();
        this.is_new = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR, including when PageBean's readList
     * restores its MessageBean elements.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
