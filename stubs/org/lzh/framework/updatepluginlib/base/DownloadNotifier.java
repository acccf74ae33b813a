/* Stand-in for the update library (UpdatePlugin, not served): shows the download's progress. */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.model.Update;

public interface DownloadNotifier {
    DownloadCallback create(Update update, Activity activity);
}
