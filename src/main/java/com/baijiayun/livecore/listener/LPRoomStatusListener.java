package com.baijiayun.livecore.listener;

/** Set on every room LiveSDK enters (LiveSDK.setLPRoomStatusListener). */
public interface LPRoomStatusListener {
}
