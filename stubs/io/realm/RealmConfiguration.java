/*
 * Stand-in for Realm's RealmConfiguration (Realm's database engine is native and cannot run on
 * the JVM; see io.realm.Realm in stubs/). The database is the file default.realm in the app's
 * files folder.
 */
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmConfiguration {
    final long schemaVersion;
    final Set<Class<?>> classes;
    final RealmMigration migration;
    final File file;

    private RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        classes = Collections.unmodifiableSet(builder.classes);
        migration = builder.migration;
        file = new File(Realm.applicationContext().getFilesDir(), "default.realm");
    }

    public static class Builder {
        private long schemaVersion;
        private final Set<Class<?>> classes = new LinkedHashSet<>();
        private RealmMigration migration;

        public Builder() {
            Realm.applicationContext();
        }

        /**
         * A negative version is stored as given in this stub, unlike Realm, which throws
         * IllegalArgumentException.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** The model classes are those the modules' @RealmModule names. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            addModule(baseModule);
            for (Object module : additionalModules) {
                addModule(module);
            }
            return this;
        }

        private void addModule(Object module) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass() + " is not a @RealmModule");
            }
            Collections.addAll(classes, annotation.classes());
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
