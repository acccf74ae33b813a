package com.netease.insightar.entity.message;

/** The scene asks to reload, with the pid of the event to load next or the error that stopped it. */
public class Reload3dEventMessage implements IAr3dEventMessage {
    private final int type;
    private final int sceneId;
    /**
     * pid and errorMessage are set separately; a message may carry either, both or neither.
     */
    private String pid;
    private String errorMessage;
    /**
     * False unless set.
     */
    private boolean lbsRequired;

    public Reload3dEventMessage(int type, int sceneId) {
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isLbsRequired() {
        return lbsRequired;
    }

    public void setLbsRequired(boolean lbsRequired) {
        this.lbsRequired = lbsRequired;
    }
}
