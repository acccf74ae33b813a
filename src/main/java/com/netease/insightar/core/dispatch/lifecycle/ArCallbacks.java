/*
 * Six lifecycle entry points mirroring the Android steps from create to destroy; only create and
 * resume also receive the cloud-mode flag.
 */
package com.netease.insightar.core.dispatch.lifecycle;

import android.content.Context;

/** Lifecycle entry points of the AR controllers. */
public interface ArCallbacks {

    void create(Context context, boolean cloudMode);

    void start(Context context);

    void resume(Context context, boolean cloudMode);

    void pause(Context context);

    void stop(Context context);

    void destroy(Context context);
}
