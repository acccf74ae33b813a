/*
 * Static helpers for the playback layer: escaping header text to printable ASCII, building a
 * device and package user-agent string, and checking whether an Activity is still usable. They
 * also hash strings with MD5 and turn thrown errors into LPError. getUAString relies on
 * getUiSdkVersion, which caches a manifest meta-data value in a static field.
 */
package com.baijiayun.playback.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.playback.context.LPError;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.ByteString;

public class PBUtils {
    /**
     * Cache for getUiSdkVersion; empty means the value has not been read yet.
     */
    private static String sUiSdkVersion = "";

    public static String encodeHeadInfo(String headInfo) {
        StringBuffer stringBuffer = new StringBuffer();

        int length = headInfo.length();
        for (int i = 0; i < length; i++) {
            char ch = headInfo.charAt(i);
            if (ch > 31 && ch < 127) {
                stringBuffer.append(ch);
            } else {
                stringBuffer.append(String.format("\\u%04x", (int) ch));
            }
        }
        return stringBuffer.toString();
    }

    public static String getUiSdkVersion(Context context) {
        // The manifest is read again whenever the cached value is empty or null. If the meta-data
        // key is absent, getString returns null, so the lookup repeats on the next call. A missing
        // meta-data bundle throws, is caught, and fixes the value at unknown.
        if (TextUtils.isEmpty(sUiSdkVersion)) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;
                sUiSdkVersion = bundle.getString("VideoPlayerUIVersion");
            } catch (Exception e) {
                e.printStackTrace();
                sUiSdkVersion = "unknown";
            }
        }
        return sUiSdkVersion;
    }

    public static String getUAString(Context context) {
        // Builds brand|model-android-release followed by packageName, packageVersion,
        // VideoPlayerCore and VideoPlayerUI entries separated by "|". If the package lookup fails,
        // the text built so far is returned, ending after "packageName:".
        StringBuilder ua = new StringBuilder();
        PackageInfo packageInfo;
        try {
            ua.append(Build.BRAND);
            ua.append("|");
            ua.append(Build.MODEL);
            ua.append("-android-");
            ua.append(Build.VERSION.RELEASE);
            ua.append("|");
            ua.append("packageName:");
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ua.append(packageInfo.packageName);
            ua.append("|");
            ua.append("packageVersion:");
            ua.append(packageInfo.versionName);
            ua.append("|");
            ua.append("VideoPlayerCore:");
            ua.append("2.4.2");
            ua.append("|");
            ua.append("VideoPlayerUI:");
            ua.append(getUiSdkVersion(context));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ua.toString();
    }

    @TargetApi(17)
    public static boolean assertNotDestroyed(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /**
     * Null gives false and any non-Activity context gives true. An Activity counts only if it is
     * not finishing and, from API 17 on, not destroyed.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return !activity.isDestroyed() && !activity.isFinishing();
            } else {
                return !activity.isFinishing();
            }
        }
        return true;
    }

    /**
     * Returns the 16-byte MD5 digest as 32 lowercase hex characters. The Java platform is required
     * to provide both UTF-8 and MD5, so the checked exceptions are turned into AssertionError.
     */
    public static String md5Hex(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = messageDigest.digest(s.getBytes("UTF-8"));
            return ByteString.of(md5Bytes).hex();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 转换异常
     *
     * @param e Throwable
     * @return LPError
     */
    public static LPError convertException(Throwable e) {
        // An HttpException keeps its code and message only when the code is not -1 and a response
        // exists; otherwise it becomes code -1 with a fixed network-timeout message. An LPError
        // passes through unchanged, and anything else goes through LPError.getNewError.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if (exception.getCode() != -1 && exception.getResponse() != null) {
                return new LPError(exception.getCode(), exception.getMessage());
            } else {
                return new LPError(-1, "连接超时，请检查网络连接");
            }
        } else if (e instanceof LPError) {
            return (LPError) e;
        } else {
            return LPError.getNewError(e);
        }
    }
}
