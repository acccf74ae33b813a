package com.nj.baijiayun.downloader.realmbean;

import io.realm.annotations.RealmModule;

/**
 * The downloader's model classes, for the Realm configuration.
 */
@RealmModule(library = true, classes = {DownloadItem.class, Course.class, Chapter.class})
public class DownloadModule {
}
