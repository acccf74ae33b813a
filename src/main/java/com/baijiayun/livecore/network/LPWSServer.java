/*
 * Wraps one BJWebSocketClient in an abstract base for WebSocket servers; each subclass supplies
 * only a name for the logs. Incoming text frames are parsed as JSON and routed by their
 * "message_type" value to listeners registered under that key. A listener either gets the raw
 * JsonObject inside an LPJsonModel or the JSON parsed into the class it registered. The target
 * address is the client's own address unless an index into the backup list has been chosen, and
 * connect reads that choice each time it runs.
 */
package com.baijiayun.livecore.network;

import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2_ws.BJMessageBody;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.common.networkv2_ws.BJWebSocketListener;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

public abstract class LPWSServer implements BJWebSocketListener {
    /**
     * Keyed by message_type value; registering a key that is already present replaces its
     * listener.
     */
    protected ConcurrentHashMap<String, ResponseListener> responseListeners = new ConcurrentHashMap<>();

    protected BJWebSocketClient wsClient;

    protected static final String LP_WS_KEY_MESSAGE_TYPE = "message_type";

    /**
     * A backupIndex of -1 means no backup is chosen, so the client's own address is used;
     * setBackupIpAddrs and reset both restore it to -1.
     */
    protected int backupIndex = -1, reconnectCount = 0;

    protected List<LPIpAddress> backupIpAddrs;

    public LPWSServer() {
        this(null);
    }

    public LPWSServer(String initUrl) {
        this(initUrl, 0);
    }

    public LPWSServer(String initUrl, int port) {
        this(initUrl, port, null);
    }

    public LPWSServer(String initUrl, List<LPIpAddress> backupIpAddresses) {
        this(initUrl, 0, backupIpAddresses);
    }

    public LPWSServer(String initUrl, int port, List<LPIpAddress> backupIpAddresses) {
        BJNetworkClient client = new BJNetworkClient.Builder()
                .setUnCheckCertificate(false)
                .pingIntervalAtSeconds(10)
                .build();
        wsClient = new BJWebSocketClient(initUrl, client);
        wsClient.setListener(this);
        if (port == 0) {
            wsClient.setAddress("wss://" + initUrl);
        } else {
            wsClient.setAddress("wss://" + initUrl + ":" + port);
        }
        wsClient.setLogLevel(LPLogger.enable ? BJWebSocketClient.LogLevel.Info : BJWebSocketClient.LogLevel.None);
        // Also sets the index back to -1, so a new server always starts on its primary address.
        setBackupIpAddrs(backupIpAddresses);
    }

    public void setClientName(String clientName) {
        wsClient.setClientName(clientName);
    }

    protected abstract String getWSServerName();

    public void connect() {
        wsClient.setAddress(getCurrentIpAddress());
        wsClient.connect();
        AliYunLogHelper.getInstance().addDebugLog(getWSServerName() + " connect " + getCurrentIpAddress());
    }

    public void disconnect() {
        wsClient.disconnect();
    }

    /**
     * Falls back to the client's address when the list is empty or no index is chosen; a chosen
     * index must lie inside the list, since get is called on it directly.
     */
    public String getCurrentIpAddress() {
        if (backupIpAddrs.size() != 0 && backupIndex >= 0)
            return backupIpAddrs.get(backupIndex).url;
        else return wsClient.getAddress();
    }

    public BJWebSocketClient.State getWSConnectionState() {
        return wsClient.getState();
    }

    protected void sendLoginRequest(String login_req_json) {
        wsClient.sendMessage(login_req_json);
    }

    public void setAddress(String initUrl, int port) {
        if (initUrl.contains(":")) {//如果包含port, 就不加port
            wsClient.setAddress("wss://" + initUrl);
        } else {
            wsClient.setAddress("wss://" + initUrl + ":" + port);
        }
    }

    /**
     * Takes a complete address; no scheme or port is added.
     */
    public void setAddress(String initUrl) {
        wsClient.setAddress(initUrl);
    }

    /**
     * Copies the list so later changes to the caller's list do not reach it; null becomes an empty
     * list, so backupIpAddrs is never null after construction.
     */
    public void setBackupIpAddrs(List<LPIpAddress> backupIpAddrs) {
        if (backupIpAddrs != null) {
            this.backupIpAddrs = new ArrayList<>(backupIpAddrs);
        } else {
            this.backupIpAddrs = new ArrayList<>();
        }
        backupIndex = -1;
    }

    public void reset() {
        backupIndex = -1;
        reconnectCount = 0;
    }

    @Override
    public void onClose(BJWebSocketClient bjWebSocketClient) {

    }

    /**
     * Frequent heartbeat and user-count frames are kept out of the verbose log; all other types
     * are logged.
     */
    protected boolean isImportantMessage(String message) {
        return !"heart_beat".equals(message) && !"user_count_change".equals(message);
    }

    @Override
    public void onMessage(BJWebSocketClient bjWebSocketClient, String text) {
        // Types with no registered listener are dropped before logging. A listener with no class
        // is dropped after logging. Any other class must be an LPDataModel subtype, because the
        // parse result is cast to it. onError is never called from this path.
        JsonObject jsonObject = LPJsonUtils.toJsonObject(text);
        String messageType = jsonObject.get(LP_WS_KEY_MESSAGE_TYPE).getAsString();
        ResponseListener listener = responseListeners.get(messageType);
        if (listener == null) return;
        if (isImportantMessage(messageType))
            AliYunLogHelper.getInstance().addVerboseLog(getWSServerName() + " onMessage: " + LPJsonUtils.toString(jsonObject));
        if (listener.clazz == null) return;
        LPDataModel messageResponse = null;
        if (LPJsonModel.class.equals(listener.clazz)) {
            messageResponse = new LPJsonModel();
            ((LPJsonModel) messageResponse).data = jsonObject;
        } else {
            messageResponse = (LPDataModel) LPJsonUtils.parseJsonObject(jsonObject, listener.clazz);
        }
        if (listener.listener != null) {
            listener.listener.onResponseModel(messageResponse);
        }
    }

    @Override
    public void onMessage(BJWebSocketClient bjWebSocketClient, ByteString byteString) {

    }

    @Override
    public void onReconnect(BJWebSocketClient bjWebSocketClient) {
        // A reconnect notice only disconnects the client; connecting again is left to the caller.
        wsClient.disconnect();
    }

    @Override
    public void onStateChanged(BJWebSocketClient bjWebSocketClient, BJWebSocketClient.State state) {

    }

    @Override
    public void onSentMessageFailure(final BJWebSocketClient bjWebSocketClient, final BJMessageBody bjMessageBody) {
        LPLogger.e(bjMessageBody.getContent() + "");
        AliYunLogHelper.getInstance().addErrorLog(getWSServerName() + " onSentMessageFailure " + bjMessageBody.getContent());
    }

    /**
     * The key must equal the "message_type" string of the frames this listener should receive.
     */
    public <T> void registerResponseListenerAndModel(Class<T> clazz, OnResponseModelListener<T> responseModelListener,
                                                     String key) {
        ResponseListener listener = new ResponseListener();
        listener.responseKey = key;
        listener.clazz = clazz;
        listener.listener = responseModelListener;
        responseListeners.put(key, listener);
    }

    public <T> void unregisterResponseListener(String responseKey) {
        responseListeners.remove(responseKey);
    }

    public static class ResponseListener {
        public String responseKey;
        public Class clazz;
        public OnResponseModelListener listener;
    }

    public interface OnResponseModelListener<T> {
        void onResponseModel(T model);

        void onError(Exception e);
    }
}
