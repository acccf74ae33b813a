/*
 * Holds one user's audio entry: avatar, creation time, id, like count, the user's own like flag,
 * audio value, audio duration and nickname. The SerializedName annotations tie the camelCase
 * fields to snake_case keys such as like_num and user_audio when Gson maps JSON. avatar and id
 * have no annotation, so they map by their own names. The getters and setters are plain accessors,
 * except isMyLike, which reads the like flag as a boolean.
 */
package com.baijiayun.weilin.module_hawkeye.bean;

import com.google.gson.annotations.SerializedName;

public class AudioBean {

    private String avatar;
    @SerializedName("created_at")
    private String createdAt;
    private int id;
    @SerializedName("like_num")
    private int likeNum;
    /**
     * An int flag rather than a boolean, so both getMyLike and isMyLike read the same stored
     * value.
     */
    @SerializedName("my_like")
    private int myLike;
    @SerializedName("user_audio")
    private String userAudio;
    @SerializedName("user_audio_time")
    private int userAudioTime;
    @SerializedName("user_nickname")
    private String userNickname;

    /**
     * The explicit no-argument constructor lets Gson or other callers create an empty instance and
     * fill it through the setters.
     */
    public AudioBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getMyLike() {
        return myLike;
    }

    public String getUserAudio() {
        return userAudio;
    }

    public int getUserAudioTime() {
        return userAudioTime;
    }

    public String getUserNickname() {
        return userNickname;
    }

    /**
     * Treats only the value 1 as liked; 0, 2 or a negative value all give false.
     */
    public boolean isMyLike() {
        return myLike == 1;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setMyLike(int myLike) {
        this.myLike = myLike;
    }

    public void setUserAudio(String userAudio) {
        this.userAudio = userAudio;
    }

    public void setUserAudioTime(int userAudioTime) {
        this.userAudioTime = userAudioTime;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
