package com.baijiayun.livecore;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiayun.livecore.utils.LPJsonUtils;

import java.util.HashMap;

/**
 * Sends the room's analytics events (see LPHubbleManager) as JSON to the analytics address
 * (hubble/event and hubble/new_event under the room's web API). Nothing is sent before an address
 * is set or after release.
 */
public class HubbleWebServer {

    private static HubbleWebServer instance;

    private final BJNetRequestManager requestManager =
            new BJNetRequestManager(new BJNetworkClient.Builder().setUnCheckCertificate(false).build());
    private volatile String baseUrl;

    /**
     * Synchronized so two threads can't each create an instance.
     */
    public static synchronized HubbleWebServer getInstance() {
        if (instance == null) {
            instance = new HubbleWebServer();
        }
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void sendEvent(HashMap<String, Object> payload, BJNetCallback callback) {
        post("hubble/event", payload, callback);
    }

    public void sendNewEvent(HashMap<String, Object> payload, BJNetCallback callback) {
        post("hubble/new_event", payload, callback);
    }

    private void post(String path, HashMap<String, Object> payload, BJNetCallback callback) {
        // Read once, so a release between the check and the call can't turn it null.
        String base = baseUrl;
        if (base == null) return;
        // The path is appended as it stands, so the base address has to end with a slash. Each
        // event is its own asynchronous request.
        requestManager.newPostCall(base + path, BJRequestBody.createWithJson(LPJsonUtils.toString(payload)), null)
                .executeAsync(this, callback);
    }

    /** Forgets the address; the next room sets its own. */
    public void release() {
        baseUrl = null;
    }
}
