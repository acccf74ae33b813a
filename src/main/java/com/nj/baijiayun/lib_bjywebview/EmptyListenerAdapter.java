/*
 * Start-or-resume listener for FileLoader.Builder downloads whose handler does nothing, so
 * starting or resuming notifies no one.
 */
package com.nj.baijiayun.lib_bjywebview;

import com.downloader.OnStartOrResumeListener;

class EmptyListenerAdapter implements OnStartOrResumeListener {
    final FileLoader.Builder owner;

    EmptyListenerAdapter(FileLoader.Builder builder) {
        super();
        this.owner = builder;
    }

    @Override
    public void onStartOrResume() {
    }
}
