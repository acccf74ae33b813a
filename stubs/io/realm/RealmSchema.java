/*
 * Stand-in for Realm's RealmSchema (Realm's database engine is native and cannot run on the JVM;
 * see io.realm.Realm in stubs/).
 */
package io.realm;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class RealmSchema {
    private final Map<String, List<String>> fields;
    private final Map<String, List<JsonObject>> rows;

    RealmSchema(Map<String, List<String>> fields, Map<String, List<JsonObject>> rows) {
        this.fields = fields;
        this.rows = rows;
    }

    /** The stored table of that class name, or null. */
    public RealmObjectSchema get(String className) {
        List<String> names = fields.get(className);
        return names == null ? null : new RealmObjectSchema(names, rows.get(className));
    }
}
