/*
 * Disposes a Disposable only when it is non-null and not yet disposed.
 */
package com.baijiayun.groupclassui.util;

import io.reactivex.disposables.Disposable;

public class RxUtil {

    public static void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

}
