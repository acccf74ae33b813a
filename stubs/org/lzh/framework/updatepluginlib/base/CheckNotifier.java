/*
 * Stand-in for the update library (UpdatePlugin, not served): the dialog that offers an update;
 * sendDownloadRequest starts the download of the offered version.
 */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class CheckNotifier {
    UpdateBuilder builder;

    public abstract Dialog create(Update update, Activity activity);

    public void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public void sendDownloadRequest(Update update) {
        if (builder != null) {
            builder.download(update);
        }
    }
}
