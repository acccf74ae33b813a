/*
 * Opens or shares a local file. Both entry points turn the path into a content URI, pick a MIME
 * type from the format, grant read permission on the URI and start the intent. Each failure
 * becomes a FileOpenException carrying a message for the user.
 */
package www.baijiayun.module_common.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens or shares a downloaded file through the apps that handle its type, handing the file out
 * through the app's FileProvider ("<package>.fileprovider").
 */
public class FileOpener {

    /** Why a file cannot be opened or shared; its message is shown to the user. */
    public static class FileOpenException extends Exception {
        public FileOpenException(String message) {
            super(message);
        }
    }

    public static void open(String path, String format, Activity activity) throws FileOpenException {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(path, activity), mimeType(format));
        // Without this read grant, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, "没有可以打开此文件的应用");
    }

    public static void shareFile(String path, String format, Activity activity) throws FileOpenException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType(format));
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(path, activity));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, Intent.createChooser(intent, null), "没有可以分享此文件的应用");
    }

    private static Uri uriOf(String path, Activity activity) throws FileOpenException {
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            throw new FileOpenException("文件不存在");
        }
        // The authority must match the FileProvider the app declares, and the file must lie under
        // a path that provider exposes.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private static String mimeType(String format) {
        String type = format == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(format.toLowerCase());
        return type == null ? "*/*" : type;
    }

    private static void start(Activity activity, Intent intent, String noApp) throws FileOpenException {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new FileOpenException(noApp);
        }
    }
}
