/*
 * The event code and scene id are fixed at construction, while the text payload is set afterwards
 * and stays null until then. toString prints the code and payload but not the scene id.
 */
package com.netease.insightar.entity.message;

/** A scene event carrying one plain text payload (a JSON object for toast, dialog, vibrate). */
public class Common3dEventMessage implements IAr3dEventMessage {
    private final int type;
    private final int sceneId;
    private String commonMessage;

    public Common3dEventMessage(int type, int sceneId) {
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

    public String getCommonMessage() {
        return commonMessage;
    }

    /**
     * Stored as given; no JSON parsing happens here.
     */
    public void setCommonMessage(String commonMessage) {
        this.commonMessage = commonMessage;
    }

    @Override
    public String toString() {
        return "Common3dEventMessage{type=" + type + ", message=" + commonMessage + "}";
    }
}
