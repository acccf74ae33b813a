/*
 * Keeps, per key, a list of listeners, each with the class it wants, and hands room messages to
 * them. dispatchMessage looks listeners up by the message's message_type field, and
 * dispatchMessages by the key the caller passes. Each listener gets its own model made by toModel,
 * so two listeners under one key may receive different classes. Registration and dispatch share
 * one map and may run on different threads, which is why the map is concurrent and the lists are
 * copy-on-write.
 */
package com.baijiayun.playback.mockserver;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.PlaybackSignal;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes room messages to the listeners registered under a key: a single message by its
 * message_type, a list of signals by the key it is sent under. Each listener gets the message
 * parsed into its class (LPJsonModel keeps the raw JSON).
 */
public abstract class LPWSServer {
    /**
     * Copy-on-write lists let a listener be removed while the list is being iterated or dispatched
     * without an exception. A key's list stays in the map once made, even when emptied.
     */
    private final ConcurrentHashMap<String, List<ResponseListener>> responseListeners = new ConcurrentHashMap<>();

    public interface OnResponseModelListener {
        void onResponseModel(Object model);
    }

    private static final class ResponseListener {
        final Class<?> clazz;
        final OnResponseModelListener listener;

        ResponseListener(Class<?> clazz, OnResponseModelListener listener) {
            this.clazz = clazz;
            this.listener = listener;
        }
    }

    public abstract void onReconnect(BJWebSocketClient client);

    public abstract void onFailure(BJWebSocketClient client, Throwable throwable);

    public void registerResponseListener(String key, Class<?> clazz, OnResponseModelListener listener) {
        responseListeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(new ResponseListener(clazz, listener));
    }

    public void unregisterResponseListener(String key, OnResponseModelListener listener) {
        List<ResponseListener> listeners = responseListeners.get(key);
        if (listeners != null) {
            for (ResponseListener item : listeners) {
                // Matches by identity and removes every registration of this listener under the
                // key, whatever class it asked for.
                if (item.listener == listener) {
                    listeners.remove(item);
                }
            }
        }
    }

    public void dispatchMessage(BJWebSocketClient client, JsonObject message) {
        if (message == null || !message.has("message_type")) {
            return;
        }
        List<ResponseListener> listeners = responseListeners.get(message.get("message_type").getAsString());
        if (listeners == null) {
            return;
        }
        for (ResponseListener item : listeners) {
            item.listener.onResponseModel(toModel(message, item.clazz));
        }
    }

    public void dispatchMessages(BJWebSocketClient client, List<? extends PlaybackSignal> signals, String key) {
        List<ResponseListener> listeners = responseListeners.get(key);
        if (listeners == null) {
            return;
        }
        for (ResponseListener item : listeners) {
            // Each listener gets one list in signal order, skipping null signals and signals
            // without an object; an empty list is still delivered.
            List<Object> models = new ArrayList<>(signals.size());
            for (PlaybackSignal signal : signals) {
                if (signal != null && signal.getObject() != null) {
                    models.add(toModel(signal.getObject(), item.clazz));
                }
            }
            item.listener.onResponseModel(models);
        }
    }

    private static Object toModel(JsonObject message, Class<?> clazz) {
        // LPJsonModel listeners get the JsonObject itself, unparsed.
        if (LPJsonModel.class.equals(clazz)) {
            LPJsonModel model = new LPJsonModel();
            model.data = message;
            return model;
        }
        return PBJsonUtils.parseJsonObject(message, clazz);
    }
}
