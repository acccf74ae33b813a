/*
 * Stand-in for Realm's RealmObjectSchema (Realm's database engine is native and cannot run on the
 * JVM; see io.realm.Realm in stubs/): one stored table's fields; adding a field gives every stored
 * row its default value.
 */
package io.realm;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

public class RealmObjectSchema {
    private final List<String> fields;
    private final List<JsonObject> rows;

    RealmObjectSchema(List<String> fields, List<JsonObject> rows) {
        this.fields = fields;
        this.rows = rows;
    }

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    /**
     * The attributes are ignored here, where Realm applies them.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists: " + fieldName);
        }
        fields.add(fieldName);
        for (JsonObject row : rows) {
            if (fieldType == Boolean.TYPE) {
                row.add(fieldName, new JsonPrimitive(false));
            } else if (fieldType.isPrimitive()) {
                row.add(fieldName, new JsonPrimitive(0));
            } else {
                row.add(fieldName, JsonNull.INSTANCE);
            }
        }
        return this;
    }
}
