package com.baijiayun.playback.bean.models;

/**
 * A short API answer: error number, message and the raw data.
 */
public class LPShortResult<T> {
    public int errNo;
    public String message;
    /**
     * Gson needs the full generic type (e.g. a TypeToken) to fill T. With the raw class, data
     * becomes Gson's default maps and lists.
     */
    public T data;
}
