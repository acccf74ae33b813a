/*
 * Static helpers that show or hide the soft keyboard for a view, or for whatever holds focus in an
 * activity, fragment or dialog. Every show path ends in requestFocusAndShow: directly, through a
 * post when off the main thread, or after a 200 ms delay. Every hide path ends in
 * hideKeyboard(View). A keyboard height is cached in a static field backed by shared preferences.
 */
package app.ui.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.core.AppContext;
import app.common.dimen.DensityUtils;
import app.common.ui.os.ThreadUtils;
import app.system.ManagerProvider;

 public class KeyboardUtils {

    @SuppressWarnings("PMD.AccessorClassGeneration")
     private KeyboardUtils() {
    }

    /**
     * Package-private entry for the two posted Runnable tasks.
     */
    static void showKeyboardNow(View view){
        requestFocusAndShow(view);
    }

    public static void hideKeyboard(View view){
        if(view == null){
            return;
        }
        view.clearFocus();
        ManagerProvider.getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public static void showKeyboardDelayed(final View view) {
        if(view == null){
            return;
        }
        // The task runs through the view's message queue after 200 ms.
        view.postDelayed(new DelayedShowKeyboardTask(view), 200);
    }


    public static void showKeyboard(final View view) {
        if(view == null){
            return;
        }
        // Off the main thread the show is posted to the view's queue, because focus and
        // input-method calls belong on the UI thread.
        if(ThreadUtils.isMainThread()){
            requestFocusAndShow(view);
        }else{
            view.post(new PostShowKeyboardTask(view));
        }
    }


    private static void requestFocusAndShow(View view) {
        if(view == null){
            return;
        }
        view.requestFocus();
        ManagerProvider.getInputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    public static void hideKeyboard(Fragment fragment) {
        if (fragment != null && fragment.getActivity() != null) {
            hideKeyboard(fragment.getActivity());
        }
    }


    @SuppressWarnings("checkstyle:abbreviationaswordinname")
    @TargetApi(VERSION_CODES.HONEYCOMB)
    public static void hideKeyboard(android.app.Fragment fragment) {
        if (fragment != null && fragment.getActivity() != null) {
            hideKeyboard(fragment.getActivity());
        }
    }


    public static void hideKeyboard(Activity activity) {
        if(activity == null){
            return;
        }
        // getCurrentFocus may return null, which hideKeyboard(View) ignores.
        hideKeyboard(activity.getCurrentFocus());
    }


    public static void hideKeyboard(Dialog dialog) {
        if(dialog == null){
            return;
        }
        hideKeyboard(dialog.getCurrentFocus());
    }


    public static int keyboardHeight;
    public static final String PREF_NAME = "KEYBOARD_UTIL_PREF";
    public static final String KEY_KEYBOARD_HEIGHT = "KEYBOARD_HEIGHT";
    public static final int DEFAULT_HEIGHT_DP = 200;


    public static int getKeyboardHeight() {
        // Zero or less means not loaded yet: it reads the stored height, falling back to 200 dp
        // converted to pixels, and caches the result.
        if (keyboardHeight <= 0) {
            SharedPreferences prefs = AppContext.getContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
            keyboardHeight = prefs.getInt(KEY_KEYBOARD_HEIGHT, DensityUtils.dp2px(DEFAULT_HEIGHT_DP));
        }
        return keyboardHeight;
    }


    public static void setKeyboardHeight(int height) {
        // Updates the cache and persists with apply; a stored value of 0 or less makes each later
        // get re-read prefs.
        keyboardHeight = height;
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        prefs.edit().putInt(KEY_KEYBOARD_HEIGHT, height).apply();
    }
}
