package com.baijiayun.livecore.ppt;

public class PPTView {
}
