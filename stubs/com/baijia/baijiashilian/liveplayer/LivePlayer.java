/*
 * Stand-in for the maker's native live player (non-WebRTC pull and push), an engine that cannot
 * run here: the room plays over its RTC engine, so no LivePlayer is ever made.
 */
package com.baijia.baijiashilian.liveplayer;

public interface LivePlayer {

    LivePlayerInfo getStreamInfo(String streamId);
}
