/* Stand-in for the update library (UpdatePlugin, not served): progress of the APK download. */
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
