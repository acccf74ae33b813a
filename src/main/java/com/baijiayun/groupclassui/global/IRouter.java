package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.context.LiveRoom;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds three separate stores: plain values per EventKey, one BehaviorSubject subject per EventKey, and one
 * PublishSubject subject per EventCode. getSubjectValueByKey reads only the subject, so a value written with
 * setObjectByKey never shows up there, and the reverse holds as well. The List, Set and Map
 * getters never return null.
 */
public interface IRouter {
    /**
     * 根据EventKey设置对应的Value
     *
     * @param eventKey
     * @param value
     */
    void setObjectByKey(EventKey eventKey, Object value);

    /**
     * 根据EventKey返回BehaviorSubject，对于每个EventKey保持一个唯一的BehaviorSubject
     * 对于同一个EventKey不要混用PublishSubject
     *
     * @param key RouterKey
     * @return BehaviorSubject
     */
    <T> BehaviorSubject<T> getSubjectByKey(EventKey key);

    /**
     * 根据EventCode返回PublishSubject，对于每个EventCode保持一个唯一的PublishSubject
     * 对于同一个EventCode不要混用BehaviorSubject
     *
     * @param key EventCode
     * @return PublishSubject
     */
    <T> PublishSubject<T> getPublishSubjectByKey(EventCode key);

    /**
     * 根据EventKey返回其中的Value并转化为对应类型,类型不符时返回null
     *
     * @param eventKey
     * @param tClass
     */
    <T> T getValueByKey(EventKey eventKey, Class<T> tClass);

    /**
     * 功能同getValueByKey，不过如果获取到的是null就会返回默认值
     *
     * @param eventKey
     * @param tClass
     * @param defaultValue
     */
    <T> T getValueByKey(EventKey eventKey, Class<T> tClass, T defaultValue);

    /**
     * 返回EventKey对应的BehaviorSubject中的Value
     *
     * @param eventKey
     * @param tClass
     */
    <T> T getSubjectValueByKey(EventKey eventKey, Class<T> tClass);

    /**
     * getValueByKey的快捷方式，返回EventKey对应的Value,并会把结果转化为List
     *
     * @param eventKey
     * @param tClass
     * @param <T>
     */
    <T> List<T> getListByKey(EventKey eventKey, Class<T> tClass);

    /**
     * 功能同getSubjectValueByKey，不过如果获取到的是null就会返回默认值
     *
     * @param eventKey
     * @param defaultValue
     * @param tClass
     * @param <T>
     */
    <T> T getSubjectValueByKey(EventKey eventKey, Class<T> tClass, T defaultValue);

    /**
     * getValueByKey的快捷方式，返回EventKey对应的Value,并会把结果转化为Set
     *
     * @param eventKey
     * @param tClass
     * @param <T>
     */
    <T> Set<T> getSetByKey(EventKey eventKey, Class<T> tClass);

    /**
     * getValueByKey的快捷方式，返回EventKey对应的Value,并会把结果转化为Map
     *
     * @param eventKey
     * @param keyClass
     * @param vClass
     * @param <K>
     * @param <V>
     */
    <K, V> Map<K, V> getMapValueByKey(EventKey eventKey, Class<K> keyClass, Class<V> vClass);

    /**
     * RouterImpl sets this to null once released.
     */
    LiveRoom getLiveRoom();

    void setLiveRoom(LiveRoom liveRoom);
}
