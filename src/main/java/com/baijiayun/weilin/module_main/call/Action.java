/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.baijiayun.weilin.module_main.call;

public interface Action {

    public abstract void onAction();

}
