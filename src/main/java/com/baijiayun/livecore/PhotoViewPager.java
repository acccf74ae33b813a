package com.baijiayun.livecore;

public class PhotoViewPager {
}
