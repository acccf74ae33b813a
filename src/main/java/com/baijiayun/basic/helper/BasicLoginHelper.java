/*
 * Static helpers that hand work to the system or another app: copying text to the clipboard,
 * saving a bitmap to the photo album, and opening QQ's group-join page or WeChat's scanner. The
 * two app launches go through startOrTell, which shows the given message in a toast when no
 * activity can take the intent. copyText and saveIMG show a toast once their call returns.
 */
package com.baijiayun.basic.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Hand-offs to other apps: clipboard, QQ group, photo album, WeChat's scanner.
 */
public class BasicLoginHelper {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens QQ on the join page of the group whose key is given.
     */
    public static void joinQQGroup(Activity activity, String qqNum, String qqKey) {
        // The key is appended as the last value of an already percent-encoded join url, so it goes
        // in exactly as given, with no further encoding.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqKey));
        startOrTell(activity, intent, "未安装手机QQ或安装的版本不支持");
    }

    /**
     * Puts the image into the photo album.
     */
    public static void saveIMG(Activity activity, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "qrcode_" + System.currentTimeMillis(), null);
        Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens WeChat's scanner.
     */
    public static void toWeChatScanDirect(Activity activity) {
        Intent intent = new Intent();
        // An explicit component, so startOrTell's catch also covers WeChat not being installed;
        // NEW_TASK starts it in its own task.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        startOrTell(activity, intent, "未安装微信");
    }

    private static void startOrTell(Activity activity, Intent intent, String notInstalled) {
        // ActivityNotFoundException is the only failure turned into the toast; any other exception
        // reaches the caller.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, notInstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
