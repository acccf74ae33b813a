/*
 * Upgrades version 1 stores by adding a text field extraInfo and a long field updateAt to
 * DownloadItem.
 */
package com.nj.baijiayun.downloader;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;

final class DownloadRealmMigration implements RealmMigration {
    DownloadRealmMigration() {
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Any other old version passes through unchanged.
        if (oldVersion == 1) {
            RealmObjectSchema schema = realm.getSchema().get("DownloadItem");
            // Each field is added only if absent, so a column that already exists is not added
            // twice.
            if (!schema.hasField("extraInfo")) {
                schema.addField("extraInfo", String.class, new FieldAttribute[0]);
            }
            if (!schema.hasField("updateAt")) {
                schema.addField("updateAt", Long.TYPE, new FieldAttribute[0]);
            }
        }
    }
}
