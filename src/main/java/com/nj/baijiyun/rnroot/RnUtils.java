/*
 * Converts values between React Native bridge maps and Android types, and sends events to
 * JavaScript through the manager held by RnHostProvider. Maps from JavaScript become Bundles or
 * query strings, and Java maps and lists become writable maps and arrays. The converters handle
 * unsupported values differently: toBundle throws, while toWritableMap and toWritableArray skip
 * them.
 */
package com.nj.baijiyun.rnroot;

import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RnUtils {

    private final static String TAG = "Utils";

    /**
     * 传递消息
     * @param eventName 事件名称
     * @param message 事件内容
     */
    public static void emitEvent(String eventName, Object message) {
        // getInstanceManager throws IllegalStateException if no manager was set; a manager whose
        // React context is not yet created gives null, and the event is then dropped silently.
        ReactContext context = RnHostProvider.getInstanceManager().getCurrentReactContext();
        if (context == null) {
            return;
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, message);
    }

    /**
     * A null map gives an empty Bundle. Only String, Integer, Boolean and Double values are
     * copied; any other value, including a nested map, an array or a null value, throws
     * IllegalStateException.
     */
    public static Bundle toBundle(ReadableMap map){
        Bundle bundle=new Bundle();
        if(map!=null){
            Iterator<Map.Entry<String, Object>> iterator = map.getEntryIterator();
            while (iterator.hasNext()) {
                Map.Entry<String,Object> item=iterator.next();
                Object value=item.getValue();
                String key=item.getKey();
                if(value instanceof String){
                    bundle.putString(key,(String)value);
                }else if(value instanceof Integer){
                    bundle.putInt(key,(Integer)value);
                }else if(value instanceof Boolean){
                    bundle.putBoolean(key,(Boolean)value);
                }else if(value instanceof Double){
                    bundle.putDouble(key,(Double)value);
                }else{
                    throw new IllegalStateException("not implement complex params");
                }
            }

        }
        return bundle;
    }

    /**
     * 安卓通知js事件
     */
    public static void emitComponentChange(Object message) {
        emitEvent("componentChange", message);
    }

    /**
     *
     * @param map 转换js map为URL参数格式
     * @return URL参数
     */
    public static String toQueryString(ReadableMap map) {
        //js ->java long 转成double
        if (map == null) {
            return "";
        }
        // Keys come out in HashMap order, not insertion order, and keys and values are appended
        // without any encoding.
        HashMap<String, Object> valueMap = map.toHashMap();
        Iterator<String> iterable = valueMap.keySet().iterator();
        StringBuilder builder = new StringBuilder();
        while (iterable.hasNext()) {
            String key = iterable.next();
            Object o = valueMap.get(key);
            String value;
            // Numbers arrive from JavaScript as Double and are cut to int: 3.9 gives "3", and
            // values above Integer.MAX_VALUE give 2147483647. Other values go through
            // String.valueOf, so null becomes "null".
            if (o instanceof Double) {
                value = String.valueOf(((Double) o).intValue());
            } else {
                value = String.valueOf(o);
            }
            builder.append("&").append(key).append("=").append(value);
        }
        // Each pair is prefixed with "&" and the first one is dropped, so a build of "&a=1&b=x"
        // returns "a=1&b=x"; an empty map returns "".
        return builder.length() > 0 ? builder.substring(1) : "";
    }

    /**
     * map转writeMap
     */
    public static WritableMap toWritableMap(Map<String, Object> map) {
        // A null map returns null, while a null list passed to toWritableArray throws
        // NullPointerException in its loop.
        if (map == null) return null;
        WritableMap writableMap = new WritableNativeMap();
        // Values of any other type, such as Long, Float or null, are skipped without error, so
        // their keys are missing from the result.
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            Object obj = stringObjectEntry.getValue();
            String key = stringObjectEntry.getKey();
            if (obj instanceof String) {
                writableMap.putString(key, (String) obj);
            } else if (obj instanceof Integer) {
                writableMap.putInt(key, (Integer) obj);
            } else if (obj instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) obj);
            } else if (obj instanceof Double) {
                writableMap.putDouble(key, (Double) obj);
            } else if (obj instanceof List) {
                writableMap.putArray(key, toWritableArray((List<Object>) obj));
            } else if (obj instanceof Map) {
                writableMap.putMap(key, toWritableMap((Map) obj));
            }
        }
        return writableMap;
    }


    /**
     * list转JsArray
     */
    public static WritableArray toWritableArray(List<Object> list) {
        WritableNativeArray writableArray = new WritableNativeArray();
        // Unsupported elements are dropped, so the array can be shorter than the list: [1, 2L,
        // "a"] becomes [1, "a"].
        for (Object obj : list) {
            if (obj instanceof String) {
                writableArray.pushString((String) obj);
            } else if (obj instanceof Integer) {
                writableArray.pushInt((Integer) obj);
            } else if (obj instanceof Boolean) {
                writableArray.pushBoolean((Boolean) obj);
            } else if (obj instanceof Double) {
                writableArray.pushDouble((Double) obj);
            } else if (obj instanceof List) {
                writableArray.pushArray(toWritableArray((List<Object>) obj));
            } else if (obj instanceof Map) {
                writableArray.pushMap(toWritableMap((Map) obj));
            }

        }
        return writableArray;
    }

}
