/*
 * Callback interface that reports a single boolean flag to its receiver.
 */
package com.baijiayun.common_down.call;

public interface VideoDeleteCall {
    void isAllDeleteVideo(boolean deleted);
}
