/*
 * Stand-in for the maker's network library (com.baijiahulian.common.networkv2): a failed call,
 * with its HTTP or local code (-1 when there is none) and the answer when one came.
 */
package com.baijiahulian.common.networkv2;

import okhttp3.Response;

public class HttpException extends Exception {

    private final int code;
    private Response response;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpException(Exception cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = -1;
    }

    public HttpException(Response response) {
        this(response.code(), response.message());
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public Response getResponse() {
        return response;
    }
}
