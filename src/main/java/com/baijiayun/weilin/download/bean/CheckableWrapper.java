/*
 * Holds one item together with a checked flag, both settable after construction.
 */
package com.baijiayun.weilin.download.bean;

public class CheckableWrapper<T> {
    private boolean isChecked;
    private T item;

    public T getItem() {
        return item;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
