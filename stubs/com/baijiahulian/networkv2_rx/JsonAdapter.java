/*
 * Stand-in for the maker's network library interface (com.baijiahulian networkv2_rx, not served)
 * that turns JSON text into models and back.
 */
package com.baijiahulian.networkv2_rx;

public interface JsonAdapter {
    <T> T jsonStringToModel(Class<T> clazz, String str);

    String modelToJsonString(Object pojo);
}
