package com.baijiayun.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Device and app facts.
 */
public class PhoneUtils {

    private static final PhoneUtils INSTANCE = new PhoneUtils();

    public static PhoneUtils newInstance() {
        return INSTANCE;
    }

    /**
     * The device's id; apps may no longer read the IMEI, so this is the id Android gives the app.
     */
    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        // ANDROID_ID is reset by a factory reset, and since Android 8 it differs per app signing
        // key.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app's version name, e.g. 3.2.2.
     */
    public String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package cannot be found.
            return "";
        }
    }

    public int dip2px(Context context, float dp) {
        // Rounds like DensityUtil.dp2px, but uses the given context's density.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public boolean isMobileNO(String phone) {
        // matches() tests the whole string, so spaces or a +86 prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
