/*
 * Sets up the Realm database with the download models at schema version 2 and hands out the
 * default instance.
 */
package com.nj.baijiayun.downloader;

import android.content.Context;

import com.nj.baijiayun.downloader.realmbean.DownloadModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmHelper {
    public static void initRealm(Context context) {
        Realm.init(context.getApplicationContext());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(2).modules(new DownloadModule(), new Object[0]).migration(new DownloadRealmMigration()).build());
    }

    /**
     * Only valid after initRealm has installed the default configuration.
     */
    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
