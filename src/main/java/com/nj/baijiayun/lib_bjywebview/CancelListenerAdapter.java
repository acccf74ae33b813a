/*
 * Passes the downloader's cancel event on to the owning FileLoader.Builder's cancelListener, read
 * at call time; when none is set it does nothing.
 */
package com.nj.baijiayun.lib_bjywebview;

import com.downloader.OnCancelListener;

class CancelListenerAdapter implements OnCancelListener {
    final FileLoader.Builder owner;

    CancelListenerAdapter(FileLoader.Builder builder) {
        super();
        this.owner = builder;
    }

    @Override
    public void onCancel() {
        if (this.owner.cancelListener != null) {
            this.owner.cancelListener.onCancel();
        }
    }
}
