/*
 * Stand-in for the push SDK (JPush), which can't be had here: no push service reaches this device.
 * It keeps the alias the app sets and answers the callback at once; pushes arrive only as the
 * broadcasts the app's receiver handles.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {

    private static String alias = "";

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias == null ? "" : newAlias;
        if (callback != null) {
            callback.gotResult(0, alias, Collections.emptySet());
        }
    }

    public static String getAlias() {
        return alias;
    }
}
