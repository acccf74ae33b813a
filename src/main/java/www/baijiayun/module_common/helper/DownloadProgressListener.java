/*
 * Update-plugin download callback that shows progress in a ProgressDialog and dismisses the dialog
 * when the download ends, whether it succeeds or fails.
 */
package www.baijiayun.module_common.helper;

import android.app.ProgressDialog;

import java.io.File;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

final class DownloadProgressListener implements DownloadCallback {

    final  ProgressDialog progressDialog;

    DownloadProgressListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onDownloadComplete(File file) {
        SafeDialogHandle.safeDismissDialog(this.progressDialog);
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        // For example, 512 of 1024 gives 0.5, shown as 50. A total of 0 gives NaN or Infinity,
        // which the int cast turns into 0 or Integer.MAX_VALUE.
        float fraction = current * 1.0F / total;
        progressDialog.setProgress((int) (fraction * 100.0F));
    }

    @Override
    public void onDownloadError(Throwable error) {
        SafeDialogHandle.safeDismissDialog(this.progressDialog);
    }

    @Override
    public void onDownloadStart() {

    }
}
