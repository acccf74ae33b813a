package com.netease.insightar.core.dispatch.callback;

import android.view.View;

/** The host of the scene view: its mode, and where the scene's content view goes. */
public interface ArModeSource {

    boolean isCloudMode();

    void onViewCreated(View view);

    void onViewDestroy(View view);
}
