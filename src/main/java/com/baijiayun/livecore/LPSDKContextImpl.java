package com.baijiayun.livecore;

public class LPSDKContextImpl {
}
