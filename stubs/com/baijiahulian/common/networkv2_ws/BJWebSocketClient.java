/*
 * Stand-in for the maker's web socket client (com.baijiahulian networkv2_ws, not served). The
 * playback room has no socket: its signal server takes this type only in the listener callbacks
 * it overrides.
 */
package com.baijiahulian.common.networkv2_ws;

public class BJWebSocketClient {
}
