/*
 * Stand-in for the maker's network library (com.baijiahulian networkv2, not served), over OkHttp
 * (served): only the members the project calls.
 */
package com.baijiahulian.common.networkv2;

public interface BJNetCallback {
    void onResponse(BJResponse response);

    void onFailure(HttpException e);
}
