/*
 * Stand-in for the update library (UpdatePlugin, not served): the app-wide settings of the version
 * check (where to ask, how to parse, which dialogs to show, where to store the APK). It also keeps
 * the activity in front, on which the dialogs are shown.
 */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.FileCreator;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

import java.lang.ref.WeakReference;

public final class UpdateConfig {

    private static UpdateConfig config;

    private CheckEntity checkEntity;
    private CheckNotifier checkNotifier;
    private DownloadNotifier downloadNotifier;
    private FileCreator fileCreator;
    private InstallNotifier installNotifier;
    private UpdateParser updateParser;
    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static synchronized UpdateConfig getConfig() {
        if (config == null) {
            config = new UpdateConfig();
        }
        return config;
    }

    public UpdateConfig setCheckEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig setCheckNotifier(CheckNotifier checkNotifier) {
        this.checkNotifier = checkNotifier;
        return this;
    }

    public UpdateConfig setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    public UpdateConfig setFileCreator(FileCreator fileCreator) {
        this.fileCreator = fileCreator;
        return this;
    }

    public UpdateConfig setInstallNotifier(InstallNotifier installNotifier) {
        this.installNotifier = installNotifier;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public CheckEntity getCheckEntity() { return checkEntity; }
    public CheckNotifier getCheckNotifier() { return checkNotifier; }
    public DownloadNotifier getDownloadNotifier() { return downloadNotifier; }
    public FileCreator getFileCreator() { return fileCreator; }
    public InstallNotifier getInstallNotifier() { return installNotifier; }
    public UpdateParser getUpdateParser() { return updateParser; }

    /** The running application, found through the process; from then on its front activity is tracked. */
    public synchronized Context getContext() {
        Application current;
        try {
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application is running", e);
        }
        if (application != current) {
            application = current;
            topActivity = new WeakReference<>(null);
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { topActivity = new WeakReference<>(a); }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) {
                    if (topActivity.get() == a) {
                        topActivity = new WeakReference<>(null);
                    }
                }
            });
        }
        return application;
    }

    Activity topActivity() {
        getContext();
        return topActivity.get();
    }
}
