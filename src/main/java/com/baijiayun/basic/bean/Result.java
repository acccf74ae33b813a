/*
 * Wraps every server answer in a status code, a message and a typed payload.
 */
package com.baijiayun.basic.bean;

/**
 * The server's answer: status (200 is success), msg and data.
 */
public class Result<T> {

    /**
     * Defaults to 0, so an answer with no status does not read as 200.
     */
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
