/*
 * Stand-in for Realm's RealmObject (Realm's database engine is native and cannot run on the JVM;
 * see io.realm.Realm in stubs/). A managed object is the stored instance itself.
 */
package io.realm;

public abstract class RealmObject {
    /** The store holding this object, or null while it is not managed. */
    transient RealmStore store;
    transient boolean deleted;

    /** Removes this object from its store; the next commit writes that down. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object is not managed by Realm");
        }
        store.remove(this);
    }

    /** False once the object has been deleted from its store. */
    public final boolean isValid() {
        return !deleted;
    }
}
