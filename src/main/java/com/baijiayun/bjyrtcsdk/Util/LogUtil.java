/*
 * Packs every entry of the app's rtclog folder into one zip in the cache folder. It works on the
 * calling thread and reports through the listener: onError or onZipFile, once per call.
 */
package com.baijiayun.bjyrtcsdk.Util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The RTC logs (files under the app's files/rtclog folder) packed into one zip for upload.
 */
public class LogUtil {

    public interface ZipFileListener {
        void onZipFile(File zipFile);

        void onError(String message);
    }

    public static void getZipLogFile(Context context, ZipFileListener listener) {
        File logDir = new File(context.getFilesDir(), "rtclog");
        File[] logs = logDir.listFiles();
        // listFiles returns null for a missing folder, so a missing folder and an empty one give
        // the same error.
        if (logs == null || logs.length == 0) {
            listener.onError("no rtc log");
            return;
        }
        // A fixed name, so each call overwrites the previous zip.
        File zip = new File(context.getCacheDir(), "rtclog.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File log : logs) {
                // Entries sit flat in the zip, named by file name only.
                out.putNextEntry(new ZipEntry(log.getName()));
                try (InputStream in = new FileInputStream(log)) {
                    int n;
                    // Copies in chunks of up to 8192 bytes; read returns -1 at the end of the
                    // file.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            // On any read or write failure only the message is reported and onZipFile is not
            // called; a partly written zip may stay behind.
            listener.onError(e.getMessage());
            return;
        }
        listener.onZipFile(zip);
    }
}
