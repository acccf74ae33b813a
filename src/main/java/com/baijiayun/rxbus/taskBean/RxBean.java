package com.baijiayun.rxbus.taskBean;

/**
 * A keyed event: key names what happened, value carries it as text.
 */
public class RxBean {

    /**
     * Consumers tell events apart by key, because RxBus routes by class only.
     */
    private final String key;
    private final String value;

    public RxBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
