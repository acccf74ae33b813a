/*
 * Stand-in for the maker's web-socket library (com.baijiahulian.common.networkv2_ws): what a
 * BJWebSocketClient reports.
 */
package com.baijiahulian.common.networkv2_ws;

import okio.ByteString;

public interface BJWebSocketListener {

    void onReconnect(BJWebSocketClient client);

    void onClose(BJWebSocketClient client);

    void onMessage(BJWebSocketClient client, String text);

    void onMessage(BJWebSocketClient client, ByteString bytes);

    void onStateChanged(BJWebSocketClient client, BJWebSocketClient.State state);

    void onSentMessageFailure(BJWebSocketClient client, BJMessageBody messageBody);

    void onFailure(BJWebSocketClient client, Throwable throwable);
}
