/*
 * Declares no methods, so an implementation receives no calls through it.
 */
package com.baijiayun.livecore.listener;

public interface OnWebrtcStreamStatsListener {
}
