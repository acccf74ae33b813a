/*
 * Holds a fixed event code and scene id, plus a screenshot type, an identity string and a bitmap
 * that are set afterwards. The image stays null until it is set.
 */
package com.netease.insightar.entity.message;

import android.graphics.Bitmap;

/** The scene asks for a screenshot, or hands one over. */
public class Screenshot3dEventMessage implements IAr3dEventMessage {
    private final int type;
    private final int sceneId;
    private int screenshotType;
    private String identity;
    private Bitmap image;

    public Screenshot3dEventMessage(int type, int sceneId) {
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

    /**
     * getType and setType read and write the screenshot type field, which is separate from type(),
     * the scene event code fixed at construction.
     */
    public int getType() {
        return screenshotType;
    }

    public void setType(int screenshotType) {
        this.screenshotType = screenshotType;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
