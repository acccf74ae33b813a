/*
 * Stand-in for the maker's web-socket library (com.baijiahulian.common.networkv2_ws): one text
 * message to send.
 */
package com.baijiahulian.common.networkv2_ws;

public class BJMessageBody {

    private final String content;

    public BJMessageBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
