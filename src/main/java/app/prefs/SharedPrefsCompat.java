/*
 * Adds nothing to SharedPrefs; its protected constructor keeps it subclassable.
 */
package app.prefs;

/**
 * @see SharedPrefs
 */
public class SharedPrefsCompat extends SharedPrefs {

    protected SharedPrefsCompat() {
    }
}
