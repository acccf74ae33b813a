/*
 * Stand-in for the maker's network library (com.baijiahulian.common.networkv2): the answer of an
 * asynchronous call.
 */
package com.baijiahulian.common.networkv2;

public interface BJNetCallback {

    void onResponse(BJResponse response);

    void onFailure(HttpException exception);
}
