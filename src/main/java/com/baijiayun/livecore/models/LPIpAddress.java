package com.baijiayun.livecore.models;

public class LPIpAddress {
    public String url;
}
