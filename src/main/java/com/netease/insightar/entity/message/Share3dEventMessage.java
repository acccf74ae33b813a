/*
 * Holds a fixed event code and scene id, with the share type, title, description, link, video
 * path, logo file path, identity and screenshot all set afterwards; each stays null or 0 until
 * set. The logo travels as a file path, while the screenshot is held in memory as a Bitmap.
 */
package com.netease.insightar.entity.message;

import android.graphics.Bitmap;

/** The scene asks the app to share, with the texts, link and picture to share. */
public class Share3dEventMessage implements IAr3dEventMessage {
    private final int type;
    private final int sceneId;
    /**
     * Separate from type(), the scene event code; it starts at 0 until setShareType runs.
     */
    private int shareType;
    private String title;
    private String desc;
    private String url;
    private String videoPath;
    private String logoBitmapPath;
    private String identity;
    private Bitmap screenshot;

    public Share3dEventMessage(int type, int sceneId) {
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

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getLogoBitmapPath() {
        return logoBitmapPath;
    }

    public void setLogoBitmapPath(String logoBitmapPath) {
        this.logoBitmapPath = logoBitmapPath;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Bitmap getScreenshot() {
        return screenshot;
    }

    /**
     * The Bitmap is stored by reference, so this message keeps that image in memory for as long as
     * the message is reachable.
     */
    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }
}
