/*
 * Assigns fixed integer ids to data-binding variable names, with _all at 0 and the other nine
 * numbered one to nine, each id used once.
 */
package com.baijiayun.live.ui;

public class BR {
    public static final int _all = 0;

    public static final int checkUnique = 5;

    public static final int chatFragment = 4;

    public static final int errorFragment = 6;

    public static final int errorModel = 3;

    public static final int handsupViewModel = 1;

    public static final int message = 7;

    public static final int pptviewmodel = 9;

    public static final int user = 8;

    public static final int viewmodel = 2;
}
