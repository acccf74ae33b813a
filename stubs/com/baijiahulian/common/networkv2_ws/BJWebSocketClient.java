/*
 * Stand-in for the maker's web-socket library (com.baijiahulian.common.networkv2_ws), over
 * OkHttp's WebSocket. Messages sent while connecting wait and go out once the socket opens; a
 * message that cannot go out is reported through onSentMessageFailure.
 */
package com.baijiahulian.common.networkv2_ws;

import android.util.Log;

import com.baijiahulian.common.networkv2.BJNetworkClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class BJWebSocketClient {

    public enum State {Offline, Connecting, Connected}

    public enum LogLevel {None, Info}

    private final BJNetworkClient networkClient;
    private String clientName;
    private String address;
    private BJWebSocketListener listener;
    private LogLevel logLevel = LogLevel.None;
    private volatile State state = State.Offline;
    private WebSocket webSocket;
    private final List<String> pending = new ArrayList<>();

    public BJWebSocketClient(String clientName, BJNetworkClient networkClient) {
        this.clientName = clientName;
        this.networkClient = networkClient;
    }

    public void setListener(BJWebSocketListener listener) {
        this.listener = listener;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public State getState() {
        return state;
    }

    public synchronized void connect() {
        if (state != State.Offline) return;
        setState(State.Connecting);
        webSocket = networkClient.getOkHttpClient().newWebSocket(new Request.Builder().url(address).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                List<String> out;
                synchronized (BJWebSocketClient.this) {
                    if (ws != webSocket) return;
                    out = new ArrayList<>(pending);
                    pending.clear();
                }
                setState(State.Connected);
                for (String text : out) send(ws, text);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (ws != webSocket) return;
                log("<- " + text);
                if (listener != null) listener.onMessage(BJWebSocketClient.this, text);
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                if (ws == webSocket && listener != null) listener.onMessage(BJWebSocketClient.this, bytes);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                if (!closed(ws)) return;
                if (listener != null) listener.onClose(BJWebSocketClient.this);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (!closed(ws)) return;
                log("failure " + t);
                if (listener != null) listener.onFailure(BJWebSocketClient.this, t);
            }
        });
    }

    /** Marks this socket gone; false when it had been replaced or disconnected already. */
    private boolean closed(WebSocket ws) {
        List<String> lost;
        synchronized (this) {
            if (ws != webSocket) return false;
            webSocket = null;
            lost = new ArrayList<>(pending);
            pending.clear();
        }
        setState(State.Offline);
        for (String text : lost) failed(text);
        return true;
    }

    public void disconnect() {
        WebSocket ws;
        synchronized (this) {
            ws = webSocket;
            webSocket = null;
            pending.clear();
        }
        if (ws != null) ws.close(1000, null);
        setState(State.Offline);
    }

    public void sendMessage(String text) {
        WebSocket ws;
        synchronized (this) {
            if (state == State.Connecting) {
                pending.add(text);
                return;
            }
            ws = state == State.Connected ? webSocket : null;
        }
        if (ws == null) failed(text);
        else send(ws, text);
    }

    private void send(WebSocket ws, String text) {
        log("-> " + text);
        if (!ws.send(text)) failed(text);
    }

    private void failed(String text) {
        if (listener != null) listener.onSentMessageFailure(this, new BJMessageBody(text));
    }

    private void setState(State newState) {
        if (state == newState) return;
        state = newState;
        if (listener != null) listener.onStateChanged(this, newState);
    }

    private void log(String message) {
        if (logLevel == LogLevel.Info) Log.i("BJWebSocket", clientName + " " + message);
    }
}
