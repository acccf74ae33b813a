/*
 * A key with a value of any type; equality and hash use only the key, so two models with one key
 * match in sets and maps.
 */
package com.baijiayun.livecore.models;

public class LPKVModel {
    public String key;
    public Object value;

    public LPKVModel() {
    }

    public LPKVModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** Broadcasts are told apart by their key alone. */
    @Override
    public boolean equals(Object o) {
        return o instanceof LPKVModel && java.util.Objects.equals(key, ((LPKVModel) o).key);
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, in step with equals, which treats two null keys as equal.
        return key == null ? 0 : key.hashCode();
    }
}
