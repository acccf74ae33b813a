/*
 * Only the event code and scene id are fixed by the constructor; the script name, its description
 * and an identity string are set one by one afterwards and stay null until then. One class serves
 * both script event codes, so type() is what tells them apart.
 */
package com.netease.insightar.entity.message;

/** The scene asks the app to run a script (100) or a network api script (116). */
public class ExecuteScript3dEventMessage implements IAr3dEventMessage {
    private final int type;
    private final int sceneId;
    private String scriptName;
    private String scriptDesc;
    private String identity;

    /**
     * Accepts any type value; no check is made here that it is one of the script codes.
     */
    public ExecuteScript3dEventMessage(int type, int sceneId) {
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

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getScriptDesc() {
        return scriptDesc;
    }

    public void setScriptDesc(String scriptDesc) {
        this.scriptDesc = scriptDesc;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
