/*
 * Part of the Realm stand-in (see Realm): the objects of one database file, kept in memory by
 * class and primary key, written to the file as JSON on every commit and read back on open.
 * Links to other objects are stored as the linked object's primary key.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> OPEN = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final RealmConfiguration configuration;
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new LinkedHashMap<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        for (Class<?> clazz : configuration.classes) {
            tables.put(clazz, new LinkedHashMap<>());
        }
    }

    static synchronized RealmStore open(RealmConfiguration configuration) {
        String path = configuration.file.getAbsolutePath();
        RealmStore store = OPEN.get(path);
        // A different configuration object for the same file replaces the cached store with a
        // fresh load from the file; Realm instead throws when a file that is already open is
        // opened with a configuration that is not equal.
        if (store == null || store.configuration != configuration) {
            store = new RealmStore(configuration);
            store.load();
            OPEN.put(path, store);
        }
        return store;
    }

    //<editor-fold desc="objects">
    synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
        List<E> list = new ArrayList<>();
        for (RealmObject object : table(clazz).values()) {
            list.add(clazz.cast(object));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyOrUpdate(E object) {
        try {
            Class<?> clazz = object.getClass();
            Object key = primaryKey(clazz).get(object);
            LinkedHashMap<Object, RealmObject> table = table(clazz);
            E stored = (E) table.get(key);
            if (stored == null) {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                stored = (E) constructor.newInstance();
            }
            for (Field field : fields(clazz)) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = copyOrUpdate((RealmObject) value);
                }
                field.set(stored, value);
            }
            stored.store = this;
            table.put(key, stored);
            return stored;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    synchronized void remove(RealmObject object) {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
        try {
            table(object.getClass()).remove(primaryKey(object.getClass()).get(object));
            object.store = null;
            object.deleted = true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
        }
        return table;
    }
    //</editor-fold>

    //<editor-fold desc="change listeners">
    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** Tells every listener on the main thread, after the commit. */
    void notifyChanged() {
        // Listeners always run on the main looper, whichever thread registered them; Realm
        // delivers changes on the looper thread the results belong to.
        mainHandler.post(() -> {
            for (Runnable listener : listeners) {
                listener.run();
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="file">
    synchronized void save() {
        JsonObject root = new JsonObject();
        root.addProperty("version", configuration.schemaVersion);
        JsonObject schema = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> entry : tables.entrySet()) {
                List<Field> fields = fields(entry.getKey());
                JsonArray names = new JsonArray();
                for (Field field : fields) {
                    names.add(field.getName());
                }
                JsonArray rows = new JsonArray();
                for (RealmObject object : entry.getValue().values()) {
                    JsonObject row = new JsonObject();
                    for (Field field : fields) {
                        row.add(field.getName(), toJson(field.get(object)));
                    }
                    rows.add(row);
                }
                schema.add(entry.getKey().getSimpleName(), names);
                data.add(entry.getKey().getSimpleName(), rows);
            }
            root.add("schema", schema);
            root.add("tables", data);
            File file = configuration.file;
            File tmp = new File(file.getPath() + ".tmp");
            file.getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                writer.write(root.toString());
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement toJson(Object value) throws IllegalAccessException {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof RealmObject) {
            return toJson(primaryKey(value.getClass()).get(value));
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(value.toString());
    }

    private void load() {
        File file = configuration.file;
        if (!file.exists()) {
            return;
        }
        try {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            long version = root.get("version").getAsLong();
            Map<String, List<String>> schema = new LinkedHashMap<>();
            Map<String, List<JsonObject>> rows = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("schema").entrySet()) {
                List<String> names = new ArrayList<>();
                for (JsonElement name : entry.getValue().getAsJsonArray()) {
                    names.add(name.getAsString());
                }
                schema.put(entry.getKey(), names);
                List<JsonObject> tableRows = new ArrayList<>();
                for (JsonElement row : root.getAsJsonObject("tables").getAsJsonArray(entry.getKey())) {
                    tableRows.add(row.getAsJsonObject());
                }
                rows.put(entry.getKey(), tableRows);
            }
            // Only version numbers are compared, so a changed model with an unchanged version
            // loads without a migration and its absent fields keep their constructor defaults;
            // Realm throws RealmMigrationNeededException in that case.
            if (version > configuration.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                        + " is less than last set version " + version);
            }
            if (version < configuration.schemaVersion) {
                if (configuration.migration == null) {
                    // Realm throws RealmMigrationNeededException here, not IllegalStateException,
                    // when no migration is set.
                    throw new IllegalStateException("Migration is required from version " + version);
                }
                configuration.migration.migrate(new DynamicRealm(schema, rows), version, configuration.schemaVersion);
            }
            materialize(schema, rows);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds the objects from their rows, then sets the links between them. */
    private void materialize(Map<String, List<String>> schema, Map<String, List<JsonObject>> rows)
            throws ReflectiveOperationException {
        Map<RealmObject, JsonObject> pending = new LinkedHashMap<>();
        for (Class<?> clazz : tables.keySet()) {
            List<JsonObject> tableRows = rows.get(clazz.getSimpleName());
            if (tableRows == null) {
                continue;
            }
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Field key = primaryKey(clazz);
            for (JsonObject row : tableRows) {
                RealmObject object = (RealmObject) constructor.newInstance();
                for (Field field : fields(clazz)) {
                    JsonElement value = row.get(field.getName());
                    if (value != null && !RealmObject.class.isAssignableFrom(field.getType())) {
                        field.set(object, fromJson(value, field.getType()));
                    }
                }
                object.store = this;
                tables.get(clazz).put(key.get(object), object);
                pending.put(object, row);
            }
        }
        for (Map.Entry<RealmObject, JsonObject> entry : pending.entrySet()) {
            for (Field field : fields(entry.getKey().getClass())) {
                JsonElement value = entry.getValue().get(field.getName());
                if (RealmObject.class.isAssignableFrom(field.getType())) {
                    RealmObject linked = null;
                    if (value != null && !value.isJsonNull()) {
                        Object linkedKey = fromJson(value, primaryKey(field.getType()).getType());
                        linked = table(field.getType()).get(linkedKey);
                    }
                    field.set(entry.getKey(), linked);
                }
            }
        }
    }

    private static Object fromJson(JsonElement value, Class<?> type) {
        if (value.isJsonNull()) {
            return type.isPrimitive() ? fromJson(new JsonPrimitive(0), type) : null;
        }
        if (type == String.class) {
            return value.getAsString();
        }
        if (type == int.class || type == Integer.class) {
            return value.getAsInt();
        }
        if (type == long.class || type == Long.class) {
            return value.getAsLong();
        }
        if (type == boolean.class || type == Boolean.class) {
            return value.getAsBoolean();
        }
        if (type == double.class || type == Double.class) {
            return value.getAsDouble();
        }
        if (type == float.class || type == Float.class) {
            return value.getAsFloat();
        }
        // Date, byte, short, byte[] and RealmList fields, which Realm stores, are not read back
        // here, so a file holding one fails to load.
        throw new IllegalArgumentException("unsupported field type " + type);
    }
    //</editor-fold>

    //<editor-fold desc="reflection">
    /** The stored fields of a model class: all but static, transient and @Ignore ones. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz + " has no @PrimaryKey");
    }

    /** The value at a field path such as "parent.courseId"; null past a missing link. */
    static Object valueAt(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            Field found = null;
            for (Field field : fields(value.getClass())) {
                if (field.getName().equals(name)) {
                    found = field;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in " + value.getClass().getSimpleName());
            }
            try {
                value = found.get(value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }
    //</editor-fold>
}
