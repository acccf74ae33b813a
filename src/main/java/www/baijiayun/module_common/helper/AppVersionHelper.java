package www.baijiayun.module_common.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

import www.baijiayun.module_common.R;

public class AppVersionHelper {

    /**
     * Reads the legacy int versionCode from the installed package, widened to long; throws if the
     * package lookup fails.
     */
    public static long getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionCode;
    }

    /**
     * True when the installed version code is lower than lastestVersion, which must be a decimal
     * integer or Long.parseLong throws NumberFormatException.
     */
    public static boolean isNewerThan(Context context, String lastestVersion) throws PackageManager.NameNotFoundException {
        return getVersionCode(context) < Long.parseLong(lastestVersion);
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionName;
    }

    /**
     * Compares dot-separated numeric versions part by part, for example "1.10" vs "1.9" is true
     * because 10 > 9. When the shared parts are equal, the longer string wins: "1.2.0" is newer
     * than "1.2". Non-numeric parts throw NumberFormatException.
     */
    public static boolean isVersionNewer(String ver1, String ver2) {
        String[] ver1Array = ver1.split("\\.");
        String[] ver2Array = ver2.split("\\.");
        int minLength = Math.min(ver1Array.length, ver2Array.length);
        boolean result = false;
        for (int i = 0; i < minLength; i++) {
            int ver1Int = Integer.parseInt(ver1Array[i]);
            int ver2Int = Integer.parseInt(ver2Array[i]);
            if (ver1Int > ver2Int) {
                return true;
            }
            if (ver2Int > ver1Int) {
                return false;
            }
        }
        // All shared parts matched, so only extra trailing parts on ver1 can make it newer; equal
        // versions return false.
        if (ver1Array.length > ver2Array.length) {
            result = true;
        }
        return result;
    }

    public static void checkUpdate() {
        checkUpdate(null);
    }

    /**
     * A null callback is passed straight through to the builder.
     */
    public static void checkUpdate(CheckCallback checkCallback) {
        UpdateBuilder.create()
                .setUpdateStrategy(new UpdateCheckStrategy())
                .setCheckCallback(checkCallback)
                .check();
    }

    /**
     * Builds a GET request entity for url and registers the dialog, provider, file and parser
     * hooks on the update builder.
     */
    public static void downloadUpdate(String url, Context context) {
        CheckEntity checkEntity = new CheckEntity();
        checkEntity.setMethod(HttpMethod.GET);
        checkEntity.setUrl(url);

        UpdateConfig.getConfig()
                .setCheckEntity(checkEntity)
                .setCheckNotifier(new UpdateNoticeDialogCreator())
                .setDownloadNotifier(new UpdateDefaultProvider())
                .setFileCreator(new UpdateFileCreator())
                .setInstallNotifier(new UpdateDialogCreator(context))
                .setUpdateParser(new AppUpdateParser());
    }

    @NonNull
    static CommonMDDialog buildNoticeDialog(CheckNotifier updateManager, Update updateInfo, Activity context) {
        CommonMDDialog mdDialog = BJYDialogFactory
                .buildMDDialog(context)
                .setTitleTxt(R.string.common_update)
                .setContentTxt(updateInfo.getUpdateContent())
                .setPositiveTxt(R.string.common_update_now);

        mdDialog.setOnPositiveClickListener(new UpdateConfirmClickListener(updateManager, updateInfo));
        if (!updateInfo.isForced()) {
            mdDialog.setNegativeTxt(R.string.common_not_update);
        }
        mdDialog.setCancelable(!updateInfo.isForced());
        mdDialog.setCanceledOnTouchOutside(!updateInfo.isForced());
        return mdDialog;
    }

    /**
     * Returns null if the activity is null or finishing, because a dialog cannot be shown on it.
     */
    static DownloadCallback createUpdateChecker(final Activity context) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Progress runs on a 0 to 100 scale.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // The dialog cannot be dismissed while the download runs.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.common_update_progress));
        SafeDialogHandle.safeShowDialog(progressDialog);
        return new DownloadProgressListener(progressDialog);
    }
}
