package com.baijiayun.videoplayer.bean;

/**
 * The answer of the play URL request: code 0 with the video, or an error code and message.
 */
public class VideoData {
    public int code;
    public String msg;
    /**
     * Read it only with code 0; with an error code it may be null.
     */
    public VideoItem data;
}
