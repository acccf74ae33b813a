/*
 * Stand-in for the update library (UpdatePlugin, not served): one version check. check() asks the
 * configured URL in the background, parses the answer and, when the server's version code is above
 * the installed one, shows the update dialog on the front activity; a confirmed update is
 * downloaded to the configured file and then offered for installation.
 */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateBuilder {

    private final UpdateConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateStrategy strategy;
    private CheckCallback checkCallback;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateBuilder setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public void check() {
        final CheckEntity entity = config.getCheckEntity();
        final Context context = config.getContext();
        new Thread(() -> {
            try {
                if (entity == null || entity.getUrl() == null) {
                    throw new IllegalStateException("no version check URL is set");
                }
                String answer = new String(fetch(entity.getUrl(), entity.getMethod(), null, null), "UTF-8");
                Update update = config.getUpdateParser().parse(answer);
                long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                main.post(() -> onChecked(update, update != null && update.getVersionCode() > installed));
            } catch (Exception e) {
                main.post(() -> {
                    if (checkCallback != null) {
                        checkCallback.onCheckError(e);
                    }
                });
            }
        }, "update-check").start();
    }

    private void onChecked(Update update, boolean newer) {
        if (!newer || update.isIgnore()) {
            if (checkCallback != null) {
                checkCallback.noUpdate();
            }
            return;
        }
        if (checkCallback != null) {
            checkCallback.hasUpdate(update);
        }
        CheckNotifier notifier = config.getCheckNotifier();
        Activity activity = config.topActivity();
        if (strategy != null && strategy.isShowUpdateDialog(update) && notifier != null && activity != null) {
            notifier.setBuilder(this);
            SafeDialogHandle.safeShowDialog(notifier.create(update, activity));
        } else {
            download(update);
        }
    }

    /** Downloads the offered APK into the configured file, then offers to install it. */
    public void download(final Update update) {
        Activity activity = config.topActivity();
        final DownloadCallback callback = strategy != null && strategy.isShowDownloadDialog() && config.getDownloadNotifier() != null
                ? config.getDownloadNotifier().create(update, activity) : null;
        if (callback != null) {
            callback.onDownloadStart();
        }
        final File file = config.getFileCreator().create(update.getVersionName());
        new Thread(() -> {
            try {
                fetch(update.getUpdateUrl(), HttpMethod.GET, file, callback);
                main.post(() -> {
                    if (callback != null) {
                        callback.onDownloadComplete(file);
                    }
                    Activity front = config.topActivity();
                    if (config.getInstallNotifier() != null && front != null) {
                        Dialog dialog = config.getInstallNotifier().create(update, file.getAbsolutePath(), front);
                        SafeDialogHandle.safeShowDialog(dialog);
                    }
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (callback != null) {
                        callback.onDownloadError(e);
                    }
                });
            }
        }, "update-download").start();
    }

    /** Reads url; into file when one is given (reporting progress), else into the returned bytes. */
    private byte[] fetch(String url, HttpMethod method, File file, DownloadCallback progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method == HttpMethod.POST ? "POST" : "GET");
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
        }
        long total = connection.getContentLengthLong();
        ByteArrayOutputStream memory = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream();
             OutputStream out = file == null ? memory : new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                if (progress != null && total > 0) {
                    final long current = done;
                    main.post(() -> progress.onDownloadProgress(current, total));
                }
            }
        } finally {
            connection.disconnect();
        }
        return memory.toByteArray();
    }
}
