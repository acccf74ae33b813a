package com.baijiayun.livecore.ppt.photoview;

public class PhotoView {
}
