/*
 * Implements IRouter with three HashMaps built in the constructor: stored values per EventKey,
 * BehaviorSubjects per EventKey and PublishSubjects per EventCode, plus the LiveRoom reference.
 * Subjects are created on first request and then reused, so every caller asking for the same key
 * shares one subject. Typed reads go through objParse, which turns a type mismatch into null, and
 * the List, Set and Map getters copy only the elements whose types match. clear() empties the
 * stored values and publish subjects but keeps four behavior subjects, while release() quits the
 * live room and empties all three maps.
 */
package com.baijiayun.groupclassui.global;

import androidx.annotation.VisibleForTesting;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RouterImpl implements IRouter {

    /**
     * Entries are typed as Subject<?>, but every entry is put here by getSubjectByKey and is a
     * BehaviorSubject, which getSubjectValueByKey relies on when it casts.
     */
    private HashMap<EventKey, Subject<?>> routerMap;
    private HashMap<EventCode, Subject<?>> publishMap;
    private HashMap<EventKey, Object> routerStore;
    private LiveRoom liveRoom;

    RouterImpl(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        routerMap = new HashMap<>();
        publishMap = new HashMap<>();
        routerStore = new HashMap<>();
    }

    /**
     * isInstance(null) is false, so a null input also gives null; objParse(5, String.class)
     * returns null and objParse(5, Integer.class) returns 5.
     */
    private <T> T objParse(Object o, Class<T> tClass) {
        try {
            if (tClass.isInstance(o)) {
                return tClass.cast(o);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 清除，谨慎使用
     */
    public void clear() {
        routerStore.clear();
        publishMap.clear();

        /*除以下几个外，其余的订阅都移除*/
        Iterator<Map.Entry<EventKey, Subject<?>>> iterator = routerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EventKey, Subject<?>> entry = iterator.next();
            if (entry.getKey() != EventKey.ReminderMessage
                    && entry.getKey() != EventKey.ReminderErrorMessage
                    && entry.getKey() != EventKey.ReminderBlackboardPage
                    && entry.getKey() != EventKey.GraphDrawEnable) {
                iterator.remove();
            }
        }
        //重置保留下来的画图状态
        Object value = getSubjectByKey(EventKey.GraphDrawEnable).getValue();
        if (value instanceof BaseGraphMenuWindow.OnShapeChangeModel) {
            ((BaseGraphMenuWindow.OnShapeChangeModel) value).setInitDrawable(true);
        }
    }

    @Override
    public <T> List<T> getListByKey(EventKey eventKey, Class<T> tClass) {
        // Only values stored as an ArrayList are read, so another List type gives an empty list; a
        // stored [1, "a"] read with Integer.class gives [1].
        List list = getValueByKey(eventKey, ArrayList.class);
        if (list != null) {
            List<T> results = new ArrayList<>();
            for (Object o : list) {
                T obj = objParse(o, tClass);
                if (obj != null) {
                    results.add(obj);
                }
            }
            return results;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public <K, V> Map<K, V> getMapValueByKey(EventKey eventKey, Class<K> kClass, Class<V> vClass) {
        // Any Map type is accepted; an entry is dropped when its key or value is null or of the
        // wrong type.
        Map map = getValueByKey(eventKey, Map.class);
        if (map != null) {
            Map<K, V> results = new HashMap<>();
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                K k = objParse(entry.getKey(), kClass);
                V v = objParse(entry.getValue(), vClass);
                if (k != null && v != null) {
                    results.put(k, v);
                }
            }
            return results;
        } else {
            return new HashMap<>();
        }
    }

    @Override
    public <T> PublishSubject<T> getPublishSubjectByKey(EventCode key) {
        // The cast does not check T, so callers using different element types for one EventCode
        // share the same subject.
        PublishSubject<T> subject = (PublishSubject<T>) publishMap.get(key);
        if (subject == null) {
            subject = PublishSubject.create();
            publishMap.put(key, subject);
        }
        return subject;
    }

    @Override
    public <T> Set<T> getSetByKey(EventKey eventKey, Class<T> tClass) {
        // Only values stored as a HashSet or a subclass such as LinkedHashSet are read; a TreeSet
        // gives an empty set.
        Set set = getValueByKey(eventKey, HashSet.class);
        if (set != null) {
            Set<T> results = new HashSet<>();
            for (Object o : set) {
                T obj = objParse(o, tClass);
                if (obj != null) {
                    results.add(obj);
                }
            }
            return results;
        } else {
            return new HashSet<>();
        }
    }

    @Override
    public <T> BehaviorSubject<T> getSubjectByKey(EventKey key) {
        // A new BehaviorSubject starts with no value, so getValue() returns null until the first
        // onNext.
        BehaviorSubject<T> subject = (BehaviorSubject<T>) routerMap.get(key);
        if (subject == null) {
            subject = BehaviorSubject.create();
            routerMap.put(key, subject);
        }
        return subject;
    }

    @Override
    public <T> T getSubjectValueByKey(EventKey eventKey, Class<T> tClass) {
        // Unlike getSubjectByKey this creates nothing, and it returns null when no subject exists
        // yet for the key.
        Subject<T> subject = (Subject<T>) routerMap.get(eventKey);
        if (subject == null) {
            return null;
        }
        return objParse(((BehaviorSubject) subject).getValue(), tClass);
    }

    @Override
    public <T> T getValueByKey(EventKey key, Class<T> tClass) {
        Object value = routerStore.get(key);
        // Null comes back both when the key is absent and when the stored value has another type,
        // and callers cannot tell the two apart.
        return (T) objParse(value, tClass);
    }

    public void release() {
        LPLogger.d("router", "release");
        // liveRoom is set to null after quitRoom, so a second release does not quit again.
        if (liveRoom != null) {
            liveRoom.quitRoom();
            liveRoom = null;
        }
        // Unlike clear, this also drops the four kept subjects, so later getSubjectByKey calls
        // return new subjects that old subscribers never see.
        routerMap.clear();
        publishMap.clear();
        routerStore.clear();
    }

    @Override
    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }


    @Override
    public void setObjectByKey(EventKey key, Object value) {
        routerStore.put(key, value);
    }

    @Override
    public <T> T getValueByKey(EventKey eventKey, Class<T> tClass, T defaultValue) {
        T result = getValueByKey(eventKey, tClass);
        // The default is also returned when a value is present but has the wrong type.
        if (result == null) {
            return defaultValue;
        }
        return result;
    }

    @Override
    public <T> T getSubjectValueByKey(EventKey eventKey, Class<T> tClass, T defaultValue) {
        T result = getSubjectValueByKey(eventKey, tClass);
        if (result == null) {
            return defaultValue;
        }
        return result;
    }

    @VisibleForTesting
    public static void main(String[] args) {
    }
}
