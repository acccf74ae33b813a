/*
 * Passes the downloader's pause event to the owning FileLoader.Builder's pauseListener, looked up
 * at each call; nothing happens while it is null.
 */
package com.nj.baijiayun.lib_bjywebview;

import com.downloader.OnPauseListener;

class PauseListenerAdapter implements OnPauseListener {
    final FileLoader.Builder owner;

    PauseListenerAdapter(FileLoader.Builder builder) {
        super();
        this.owner = builder;
    }

    @Override
    public void onPause() {
        if (this.owner.pauseListener != null) {
            this.owner.pauseListener.onPause();
        }
    }
}
