package com.baijiayun.groupclassui.util;

import g.b.c.c_2;

public class RxUtil {

    /**
     * Null-tolerant dispose; disposing twice is skipped.
     */
    public static void dispose(c_2 d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

}
