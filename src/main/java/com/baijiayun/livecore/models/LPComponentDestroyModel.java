/*
 * A keyed message whose value names a component.
 */
package com.baijiayun.livecore.models;

public class LPComponentDestroyModel {
    public String key;
    public ValueBean value;

    public static class ValueBean {
        public String component;
    }
}
