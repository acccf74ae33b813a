package com.baijiayun.livecore.context;

public class LiveRoomImpl {
}
