/*
 * A plain holder pairing a renderer error code with its message; the two are set separately and
 * stay 0 and null until set.
 */
package com.netease.insightar.entity;

/** An error or warning of the renderer, with its message. */
public class ArInsightRenderResult {
    private int errorCode;
    private String exceptionMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }
}
