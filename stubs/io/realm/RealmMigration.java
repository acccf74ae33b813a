/*
 * Stand-in for Realm's RealmMigration (Realm's database engine is native and cannot run on the
 * JVM; see io.realm.Realm in stubs/): run when a stored database is older than its configuration.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
