/*
 * Pairs the fixed event code and scene id with a URL and a JSON text. Both are set after
 * construction and stay null until then; the class reads neither, so their meaning is left to the
 * handler.
 */
package com.netease.insightar.entity.message;

/** The scene asks the app to open a URL. */
public class OpenUrl3dEventMessage implements IAr3dEventMessage {
    private final int type;
    private final int sceneId;
    private String openUrl;
    private String openJson;

    public OpenUrl3dEventMessage(int type, int sceneId) {
        this.type = type;
        this.sceneId = sceneId;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public int sceneId() {
        return sceneId;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    /**
     * Stored as given, with no parsing or checks of the URL.
     */
    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getOpenJson() {
        return openJson;
    }

    public void setOpenJson(String openJson) {
        this.openJson = openJson;
    }
}
