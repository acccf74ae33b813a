package com.baijiayun.livecore.wrapper;

public interface LPPlayer {
}
