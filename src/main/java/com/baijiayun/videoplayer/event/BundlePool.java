package com.baijiayun.videoplayer.event;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Bundles for player and component events, with the keys the listeners read: string_data,
 * bool_data, serializable_data (int_arg1..4 and int_data are put by the players themselves).
 */
public class BundlePool {

    /**
     * Always a new Bundle; nothing is pooled, so a caller may keep or change it.
     */
    public static Bundle obtain() {
        return new Bundle();
    }

    public static Bundle obtain(String value) {
        Bundle bundle = obtain();
        bundle.putString("string_data", value);
        return bundle;
    }

    public static Bundle obtain(boolean value) {
        Bundle bundle = obtain();
        bundle.putBoolean("bool_data", value);
        return bundle;
    }

    /**
     * Overloads are picked at compile time: a String or boolean goes to its own key, never to
     * serializable_data.
     */
    public static Bundle obtain(Serializable value) {
        Bundle bundle = obtain();
        bundle.putSerializable("serializable_data", value);
        return bundle;
    }
}
