/*
 * Stand-in for Realm's RealmQuery (Realm's database engine is native and cannot run on the JVM;
 * see io.realm.Realm in stubs/): conditions on field paths, all of which must hold.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private interface Condition {
        boolean test(Object value);
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<String> paths = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String path, Condition condition) {
        paths.add(path);
        boolean negate = negateNext;
        negateNext = false;
        conditions.add(negate ? v -> !condition.test(v) : condition);
        return this;
    }

    /** Negates the condition that follows (module_main: the downloads not yet finished). */
    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return add(fieldName, v -> {
            for (Integer value : values) {
                if (sameNumber(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> v instanceof Number && ((Number) v).longValue() > value);
    }

    /** Conditions are joined by "and" already; this only reads like the query. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : store.all(clazz)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        // The list is fixed when the query runs; unlike Realm's live results, it does not follow
        // later commits.
        return new RealmResults<>(store, this, found);
    }

    public E findFirst() {
        for (E object : store.all(clazz)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private boolean matches(E object) {
        for (int i = 0; i < conditions.size(); i++) {
            // A field name that does not exist fails only here, when a query runs against at least
            // one stored object; Realm checks the name when the condition is added and throws
            // there.
            if (!conditions.get(i).test(RealmStore.valueAt(object, paths.get(i)))) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameNumber(Object a, Number b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a instanceof Number && ((Number) a).longValue() == b.longValue();
    }
}
