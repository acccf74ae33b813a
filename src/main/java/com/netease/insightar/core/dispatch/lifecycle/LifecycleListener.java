package com.netease.insightar.core.dispatch.lifecycle;

import android.content.Context;

/** The lifecycle of the view hosting AR, as the data manager follows it. */
public interface LifecycleListener {

    /**
     * isCloudRequest comes again with every resume, not only with create.
     */
    void onCreate(Context context, boolean isCloudRequest);

    void onStart(Context context);

    void onResume(Context context, boolean isCloudRequest);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);
}
