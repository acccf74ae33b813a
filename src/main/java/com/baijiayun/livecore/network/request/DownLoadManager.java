package com.baijiayun.livecore.network.request;

import android.content.Context;

/**
 * The downloads of the room's screens. None runs through it in this app (the screens save
 * homework themselves), so releasing finds nothing to cancel.
 */
public class DownLoadManager {

    private static DownLoadManager instance;

    public static synchronized DownLoadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    public void releaseAll() {
    }
}
