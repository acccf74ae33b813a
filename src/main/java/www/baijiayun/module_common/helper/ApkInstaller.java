/*
 * Opens the system package installer for an APK file at a given path. The file is wrapped in a URI
 * that suits the running Android version and sent in an ACTION_VIEW intent with the APK MIME type,
 * through the activity-result path when the caller is an Activity.
 */
package www.baijiayun.module_common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * APK 安装
 */
public class ApkInstaller {
    /**
     * Request code passed to startActivityForResult when the caller is an Activity.
     */
    private static final int REQUEST_INSTALL = 0x10101;

    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(apkPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
            // These grants let the installer read the content URI, which it could not open
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // A plain Context has no activity result, so it falls back to startActivity, which relies
        // on FLAG_ACTIVITY_NEW_TASK set above.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_INSTALL);
        } else {
            context.startActivity(intent);
        }
    }

    private static String providerAuthority;

    /**
     * Builds the authority string once from the package name and caches it in the static field for
     * later calls.
     */
    private static String getProviderAuthority(Context context) {
        if (TextUtils.isEmpty(providerAuthority)) {
            providerAuthority = "update.plugin." + context.getPackageName() + ".UpdateInstallProvider";
        }
        return providerAuthority;
    }
}
