package com.netease.insightar.entity.message;

/** A message the AR scene sends to the app; type() is the scene's event code. */
public interface IAr3dEventMessage {

    int type();

    /**
     * Fixed at construction in every implementation here.
     */
    int sceneId();
}
