/*
 * Stores and reads typed values in Android SharedPreferences files through static calls, so
 * callers need no Context of their own. Each value type has getters and setters in pairs: the form
 * without a file name forwards to the same method with defaultPrefsName, and the named form opens
 * the file through getPrefs. Every write goes through commit(), which writes to disk before
 * returning. Serializable objects are turned into Java serialization bytes, Base64-encoded and
 * kept as a String under the key, so getSerializable can only read back what putSerializable
 * stored.
 */
package app.prefs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import app.core.AppContext;
import app.core.util.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

public class SharedPrefs {

    private static final Logger logger = new Logger(SharedPrefs.class);
    /**
     * Shared by every overload that takes no file name; it starts as the class's canonical name,
     * and changing it points all later such calls at another file, while values already written
     * stay in the old one.
     */
    private static String defaultPrefsName = SharedPrefs.class.getCanonicalName();

    /**
     * Protected rather than private so SharedPrefsCompat can extend the class; every member is
     * static, so instances carry no state.
     */
    protected SharedPrefs() {
    }

    public static String getDefaultPrefsName() {
        return defaultPrefsName;
    }

    public static void setDefaultPrefsName(String prefsName) {
        defaultPrefsName = prefsName;
    }

    /**
     * Looks the file up on every call through the Context from AppContext.getContext();
     * MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences getPrefs(String name) {
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Like the other overloads without a file name, this only supplies defaultPrefsName, so which
     * file is read depends on the default name at the moment of the call.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(defaultPrefsName, key, defaultValue);
    }

    public static boolean getBoolean(String name, String key, boolean defaultValue) {
        return getPrefs(name).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(defaultPrefsName, key, value);
    }

    public static void putBoolean(String name, String key, boolean value) {
        // commit() blocks the calling thread until the write finishes, and its boolean success
        // result is not passed back to the caller.
        getPrefs(name).edit().putBoolean(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(defaultPrefsName, key, defaultValue);
    }

    public static int getInt(String name, String key, int defaultValue) {
        // If the key holds a value of another type, for example a String stored with putString,
        // SharedPreferences throws ClassCastException instead of returning the default.
        return getPrefs(name).getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        putInt(defaultPrefsName, key, value);
    }

    public static void putInt(String name, String key, int value) {
        getPrefs(name).edit().putInt(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        return getLong(defaultPrefsName, key, defaultValue);
    }

    public static long getLong(String name, String key, long defaultValue) {
        return getPrefs(name).getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        putLong(defaultPrefsName, key, value);
    }

    public static void putLong(String name, String key, long value) {
        getPrefs(name).edit().putLong(key, value).commit();
    }

    public static float getFloat(String key, float defValue) {
        return getFloat(defaultPrefsName, key, defValue);
    }

    public static float getFloat(String name, String key, float defValue) {
        return getPrefs(name).getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        putFloat(defaultPrefsName, key, value);
    }

    public static void putFloat(String name, String key, float value) {
        getPrefs(name).edit().putFloat(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        return getString(defaultPrefsName, key, defaultValue);
    }

    public static String getString(String name, String key, String defaultValue) {
        return getPrefs(name).getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        putString(defaultPrefsName, key, value);
    }

    public static void putString(String name, String key, String value) {
        // A null value removes the key, because SharedPreferences treats putString with null like
        // remove.
        getPrefs(name).edit().putString(key, value).commit();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getStringSet(defaultPrefsName, key, defaultValue);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Set<String> getStringSet(String name, String key, Set<String> defaultValue) {
        // The returned set belongs to SharedPreferences and must not be modified; copy it before
        // changing it.
        return getPrefs(name).getStringSet(key, defaultValue);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void putStringSet(String key, Set<String> value) {
        putStringSet(defaultPrefsName, key, value);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void putStringSet(String name, String key, Set<String> value) {
        getPrefs(name).edit().putStringSet(key, value).commit();
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static <C extends Serializable> C getSerializable(String key, C defaultValue) {
        return getSerializable(defaultPrefsName, key, defaultValue);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static <C extends Serializable> C getSerializable(String name, String key, C defaultValue) {
        C result = defaultValue;
        String encoded = getPrefs(name).getString(key, null);
        if (encoded != null) {
            ByteArrayInputStream bais = null;
            ObjectInputStream ois = null;
            try {
                // Base64 text is ASCII, so the platform charset used by getBytes() leaves it
                // intact; a string that is not valid Base64, such as one written by putString,
                // throws here and is caught below.
                byte[] buffer = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
                bais = new ByteArrayInputStream(buffer);
                ois = new ObjectInputStream(bais);
                // The cast is unchecked and erased, so a stored object of another type is not
                // caught here but throws ClassCastException where the caller uses the result.
                result = (C) ois.readObject();
            } catch (Exception e) {
                // Any failure while decoding or deserializing, including a class that can no
                // longer be loaded, is logged and the default is returned.
                logger.error(e);
            } finally {
                if (ois != null) {
                    try {
                        // Closing the object stream also closes the byte stream beneath it; close
                        // errors are only logged and do not change the result.
                        ois.close();
                    } catch (IOException e) {
                        logger.error(e);
                    }
                }
                if (bais != null) {
                    try {
                        bais.close();
                    } catch (IOException e) {
                        logger.error(e);
                    }
                }
            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static <C extends Serializable> void putSerializable(String key, C value) {
        putSerializable(defaultPrefsName, key, value);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static <C extends Serializable> void putSerializable(String name, String key, C value) {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            // Base64.DEFAULT breaks the output into lines; getSerializable decodes with the same
            // flag, which accepts those line breaks.
            byte[] encoded = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
            getPrefs(name).edit().putString(key, new String(encoded)).commit();
        } catch (IOException e) {
            logger.error(e);
            throw new RuntimeException(e);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    logger.error(e);
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    logger.error(e);
                }
            }
        }
    }

    public static void remove(String name, String key) {
        getPrefs(name).edit().remove(key).commit();
    }

    public static void remove(String key) {
        remove(defaultPrefsName, key);
    }

    public static void clear() {
        clear(defaultPrefsName);
    }

    public static void clear(String name) {
        // Empties only the named file; the no-argument form clears the file named by
        // defaultPrefsName.
        getPrefs(name).edit().clear().commit();
    }
}
