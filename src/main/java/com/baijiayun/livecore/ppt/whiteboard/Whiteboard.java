package com.baijiayun.livecore.ppt.whiteboard;

public interface Whiteboard {
}
