/*
 * Stand-in for Realm's DynamicRealm (Realm's database engine is native and cannot run on the JVM;
 * see io.realm.Realm in stubs/): the stored tables by name, as a migration sees them.
 */
package io.realm;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(Map<String, List<String>> fields, Map<String, List<JsonObject>> rows) {
        schema = new RealmSchema(fields, rows);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
