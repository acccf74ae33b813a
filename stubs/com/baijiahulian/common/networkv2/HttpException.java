/*
 * Stand-in for the maker's network library (com.baijiahulian networkv2, not served), over OkHttp
 * (served): only the members the project calls.
 */
package com.baijiahulian.common.networkv2;

/**
 * A failed request: the HTTP or local code (-1 when no answer came) and, when there was one, the
 * answer.
 */
public class HttpException extends Exception {
    private final int code;
    private BJResponse response;

    public HttpException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = -1;
    }

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    HttpException(BJResponse response) {
        super(response.message());
        this.code = response.code();
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public BJResponse getResponse() {
        return response;
    }
}
