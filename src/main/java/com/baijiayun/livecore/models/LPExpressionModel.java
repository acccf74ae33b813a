/*
 * An expression entry with key, name, url and box name; getters expose the key and box name.
 */
package com.baijiayun.livecore.models;

public class LPExpressionModel {
    public String key;
    public String name;
    public String url;
    public String boxName;

    public String getKey() {
        return key;
    }

    public String getBoxName() {
        return boxName;
    }
}
