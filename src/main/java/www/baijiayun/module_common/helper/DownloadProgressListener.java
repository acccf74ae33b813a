package www.baijiayun.module_common.helper;

import android.app.ProgressDialog;

import java.io.File;

import org.lzh.framework.updatepluginlib.b.d_2;
import org.lzh.framework.updatepluginlib.util.c_2;

final class DownloadProgressListener implements d_2 {

    final  ProgressDialog progressDialog;

    DownloadProgressListener(ProgressDialog progressDialog1) {
        this.progressDialog = progressDialog1;
    }

    @Override
    public void a(File file) {
        c_2.a(this.progressDialog);
    }

    @Override
    public void a(long current, long total) {
        float f = current * 1.0F / total;
        progressDialog.setProgress((int) (f * 100.0F));
    }

    @Override
    public void a(Throwable error) {
        c_2.a(this.progressDialog);
    }

    @Override
    public void a() {

    }
}
