package com.baijiayun.livecore.wrapper;

public interface LPRecorder {
}
