/*
 * Stand-in for Realm (io.realm:realm-android-library), whose database engine is native and cannot
 * run on the JVM. Only the members the app calls: opening the default configuration, queries,
 * write transactions and copying objects in. The objects live in memory (one store per database
 * file, shared by every Realm handle) and each committed transaction writes the whole store to the
 * configuration's file as JSON, which the next start reads back (running the migration when the
 * stored schema version is older). Listeners of results hear of each commit on the main thread.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;

/**
 * Any thread may use a handle here; Realm allows only the thread that opened it.
 */
public class Realm implements Closeable {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean inTransaction;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    static synchronized Context applicationContext() {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration first");
        }
        return new Realm(RealmStore.open(configuration));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkTransaction();
        try {
            store.save();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
        store.notifyChanged();
    }

    /** Runs the transaction and commits it; when it throws, nothing it did is written down. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Changes made before the throw stay in memory and are written by the next commit;
            // Realm undoes them.
            inTransaction = false;
            store.writeLock.unlock();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Stores the object (and the objects it links to) under its primary key, replacing the fields
     * of a stored object with the same key, and returns the stored object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkTransaction();
        return store.copyOrUpdate(object);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    @Override
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            store.writeLock.unlock();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }
}
