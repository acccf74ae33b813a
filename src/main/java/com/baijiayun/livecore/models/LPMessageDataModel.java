/*
 * Extra message data: a type, a url, a width and height, and a key.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPMessageDataModel {
    public LPConstants.MessageType type;
    public String url;
    public int width;
    public int height;
    public String key;
}
