package com.baijiayun.livecore.wrapper.model;

/**
 * One played stream; getDownNodeList lists its tag.
 */
public class LPAVMediaModel {
    public String tag;
    public String userIpAddr;
    public String playUrl;
}
