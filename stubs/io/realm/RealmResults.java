/*
 * Stand-in for Realm's RealmResults (Realm's database engine is native and cannot run on the JVM;
 * see io.realm.Realm in stubs/): the objects a query found, in stored order. asFlowable gives
 * them, and the query's new results after each commit.
 */
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Fixed when found, unlike Realm's live results, which follow each commit.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmStore store;
    private final RealmQuery<E> query;
    private final List<E> items;

    RealmResults(RealmStore store, RealmQuery<E> query, List<E> items) {
        this.store = store;
        this.query = query;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            Runnable listener = () -> emitter.onNext(query.findAll());
            store.addListener(listener);
            emitter.setCancellable(() -> store.removeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }

    /** Deletes every found object; call inside a transaction. */
    public boolean deleteAllFromRealm() {
        for (E item : new ArrayList<>(items)) {
            item.deleteFromRealm();
        }
        boolean any = !items.isEmpty();
        items.clear();
        return any;
    }
}
