/*
 * Static helpers for Android storage: building media and temp paths, copying and writing files
 * from streams, deleting trees, extracting zip archives, and loading, saving or thumbnailing
 * bitmaps. Copies flow from copyFileOrDir through copyFile and writeStreamToPath into
 * writeStreamToFile, which does the buffered write and calls deleteFileTree to remove a partial
 * file after a failed non-append write. extractZip passes every entry name through
 * resolveEntryFile before touching disk. No mutable state is shared; all members are static and
 * the fields are constants.
 */
package com.netease.insightar.commonbase.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.apache.commons.compress.utils.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileUtils2 {

    private static final String LOG_TAG = "b";

    private static final String FLYME_DISPLAY_MARK = "Flyme";

    private static final String VIVO_MODEL = "vivo";

    private static final String OPPO_MODEL = "OPPO";

    /**
     * Size in bytes of each read in writeStreamToFile's copy loop.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Width and height in pixels passed to ThumbnailUtils.extractThumbnail, so image thumbnails
     * come out 120 by 120.
     */
    private static final int THUMBNAIL_SIZE = 120;

    /**
     * Builds, but does not create, a path of the form VID_yyyyMMdd_HHmmss.mp4 in the camera dir;
     * two calls in the same second give the same name, and Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    public static String createVideoFilePath() throws IOException {
        if (!Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            throw new IOException("sdcard is not mounted");
        }

        File dir = new File(getCameraDirPath());
        // exists() is checked first because mkdirs() returns false for a directory that is already
        // there, which would otherwise throw.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("video storage dir create fail");
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());
        File mediaFile = new File(dir.getPath() + File.separator + "VID_"
                + timeStamp + ".mp4");
        return mediaFile.getAbsolutePath();
    }

    /**
     * Returns the app-specific external files dir as an absolute path, or null when
     * getExternalFilesDir gives null or any exception is thrown.
     */
    public static String getExternalFilesPath(Context context) {
        try {
            File file = context.getExternalFilesDir(null);
            if (file == null) {
                LogUtils.error(LOG_TAG, "cannot read internal storage file");
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain files are deleted directly; for a directory, each child directory is recursed into and
     * other children are deleted before the directory itself. A missing path is ignored, and
     * delete results are not checked.
     */
    public static void deleteFileOrDir(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }
            for (File f : files) {
                if (f.isDirectory() && (f.listFiles() == null || f.listFiles().length > 0)) {
                    deleteFileOrDir(f);
                } else {
                    f.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * path is the archive to read and dest the directory to extract into.
     */
    public static void unzip(String path, String dest) throws IOException {
        extractZip(path, dest);
    }

    /**
     * Writes the bitmap as JPEG at quality 100, creating or truncating the file; returns false on
     * IOException.
     */
    public static boolean saveBitmap(Bitmap bm, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same as the File overload, with the file given by path.
     */
    public static boolean saveBitmap(Bitmap bm, String filePath) {
        try {
            FileOutputStream out = new FileOutputStream(new File(filePath));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the stream into file. With fileExistOK true and append false an existing file is
     * truncated and replaced; with append true data is added to its end; with both false an
     * existing file is left untouched and false is returned. closeStream decides whether is gets
     * closed on every exit path, including a null file.
     */
    public static boolean writeStreamToFile(File file, InputStream is,
                                            boolean closeStream, boolean fileExistOK, boolean append) {
        if (file != null && is != null) {
            if (file.exists()) {
                if (!fileExistOK && !append) {
                    // 如果fileExistOK和append都为false，在文件存在的情况下不进行任何操作
                    if (closeStream) {
                        try {
                            is.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return false;
                }
            } else {
                // Missing parent directories are created; if mkdirs fails, the FileOutputStream
                // constructor throws and the method returns false.
                String parentPath = file.getParent();
                if (parentPath != null) {
                    File parentDir = new File(parentPath);
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                }
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file, append);
                byte[] buffer = new byte[BUFFER_SIZE];

                int len;
                // read returns -1 at end of stream; each pass writes only the len bytes actually
                // read, up to 8192.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }

                fos.flush();
                return true;
            } catch (Exception ex) {
                // A failed write removes the partial file, except in append mode, where the file
                // is kept so that whatever it held before is not lost.
                if (!append) {
                    deleteFileTree(file);
                }
                return false;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Closed in finally so a requested close happens on success and failure alike.
                if (closeStream) {
                    try {
                        is.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }
        } else {
            // A null file still closes a non-null stream when asked, so the caller's ownership
            // choice is honoured.
            if (is != null && closeStream) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    }

    /**
     * True when a dot appears anywhere and the name does not end with one: "a.txt" and ".bashrc"
     * give true, "name." and "name" give false, and null or "" give false.
     */
    public static boolean hasExtension(String strFileName) {
        if (TextUtils.isEmpty(strFileName)) {
            return false;
        }
        int s = strFileName.indexOf(".");
        return (s >= 0 && !strFileName.endsWith("."));
    }


    /**
     * Never appends; whether an existing file is replaced depends only on fileExistOK.
     */
    public static boolean writeStreamToPath(String filePath, InputStream is,
                                            boolean closeStream, boolean fileExistOK) {
        if (filePath == null || is == null) {
            return false;
        }
        File data = new File(filePath);
        return writeStreamToFile(data, is, closeStream, fileExistOK, false);
    }

    /**
     * Copies one file, or a directory tree by recursing per child name. Copying stops at the first
     * failing child and returns false; an unreadable directory gives false, while an empty one
     * gives true without creating anything at the destination.
     */
    public static boolean copyFileOrDir(String srcFile, String dstFile,
                                        boolean fileExistOK) {
        if (TextUtils.isEmpty(srcFile) || TextUtils.isEmpty(dstFile)) {
            return false;
        }
        File file = new File(srcFile);
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // Trailing separators let child names be joined by concatenation: "/a" plus "x"
            // becomes "/a/x".
            if (!srcFile.endsWith(File.separator)) {
                srcFile += File.separator;
            }
            if (!dstFile.endsWith(File.separator)) {
                dstFile += File.separator;
            }

            String[] files = file.list();
            boolean successed = false;
            if (files != null) {
                successed = true;
                for (String f : files) {
                    // Once a child fails, the rest are skipped and false is kept.
                    if (successed) {
                        successed = copyFileOrDir(srcFile + f, dstFile + f,
                                fileExistOK);
                    }
                }
            }
            return successed;
        } else {
            return copyFile(srcFile, dstFile, fileExistOK);
        }
    }

    /**
     * Returns an InsightAR folder under the public DCIM dir, creating it if needed; throws
     * IOException when external storage is not mounted or the folder cannot be made.
     */
    public static String getInsightArDir() throws IOException {
        if (!Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            throw new IOException("sdcard is not mounted");
        }

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "InsightAR");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("video storage dir create fail");
        }
        return dir.getAbsolutePath();

    }

    /**
     * Returns the temp folder path with a trailing separator, creating the folder on first use.
     */
    public static String getTempFilePath(Context context) {
        String file = getExternalFilesPath(context) + File.separator + "insightTempFile" + File.separator;
        File f = new File(file);
        if (!f.exists()) {
            f.mkdirs();
        }
        return file;
    }


    /**
     * Returns the text after the last separator: "a/b.txt" gives "b.txt", "a/" gives "", and a
     * name without separators comes back unchanged.
     */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return null;
        }
        if (filePath.contains(File.separator)) {
            int pos = filePath.lastIndexOf(File.separator);
            return filePath.substring(pos + 1);
        }
        return filePath;
    }

    /**
     * destFile is the archive to read and desDir the output directory. Existing files at entry
     * paths are overwritten.
     */
    public static void extractZip(String destFile, String desDir)
            throws IOException {
        File outputDir = new File(desDir);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        ZipFile archive = new ZipFile(destFile);
        Enumeration<?> enumeration = archive.entries();
        while (enumeration.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) enumeration.nextElement();
            if (entry.isDirectory()) {
                String name = entry.getName();
                // Directory entry names end in "/", which is dropped: "dir/sub/" becomes
                // "dir/sub".
                name = name.substring(0, name.length() - 1);
                // Entry names are resolved and checked against outputDir before any directory or
                // file is created.
                File file = resolveEntryFile(outputDir, name);
                file.mkdirs();
            } else {
                File file = resolveEntryFile(outputDir, entry.getName());
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // The FileOutputStream that follows truncates the file anyway, so an existing file
                // is replaced.
                file.createNewFile();
                InputStream in = archive.getInputStream(entry);
                FileOutputStream fos = new FileOutputStream(file);
                IOUtils.copy(in, fos);
                fos.close();
                in.close();
            }
        }
        archive.close();
    }

    /**
     * Canonicalizes both paths, resolving ".." and links, and rejects any entry that lands outside
     * outputDir. For outputDir /data/out, name "../x" resolves to /data/x and throws; appending
     * File.separator to basePath stops /data/outer from passing as inside /data/out.
     */
    private static File resolveEntryFile(File outputDir, String name) throws IOException {
        File file = new File(outputDir.getPath() + "/" + name);
        String basePath = outputDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
            throw new IOException("zip entry is outside of the target dir: " + name);
        }
        return file;
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete. Returns true whenever
     * the path existed, whatever the individual deletes returned; false for null or a missing
     * path.
     */
    public static boolean deleteFileTree(File file) {
        if (file == null) {
            return false;
        }

        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File delFile : files) {
                        if (delFile != null) {
                            if (delFile.isDirectory()) {
                                deleteFileTree(delFile);
                            } else {
                                delFile.delete();
                            }
                        }
                    }
                }
            }
            file.delete();
            return true;
        }
        return false;
    }


    /**
     * Copies one regular file; a missing source or a directory gives false. The stream is handed
     * over with closeStream true, and the finally block's second close has no further effect.
     */
    public static boolean copyFile(String srcFile, String dstFile,
                                   boolean fileExistOK) {
        if (srcFile == null || dstFile == null) {
            return false;
        }
        File file = new File(srcFile);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        try {
            // Compared ignoring case, so "/A.txt" and "/a.txt" count as the same file and nothing
            // is copied; a failure to canonicalize also returns true without copying.
            boolean samePath = file.getCanonicalPath().equalsIgnoreCase(
                    new File(dstFile).getCanonicalPath());
            if (samePath) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }

        boolean successed = true;
        FileInputStream fstream = null;
        try {
            fstream = new FileInputStream(file);
            successed = writeStreamToPath(dstFile, fstream, true, fileExistOK);
        } catch (Exception e) {
            successed = false;
        } finally {
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return successed;
    }

    /**
     * Same folder as getTempFilePath, returned as a File.
     */
    public static File getTempFileDir(Context context) {
        String file = getExternalFilesPath(context) + File.separator + "insightTempFile" + File.separator;
        File f = new File(file);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * Picks the save folder from case-sensitive substrings of Build.DISPLAY and Build.MODEL,
     * checked in order so the first match wins. The fallback is the same DCIM subfolder as
     * getInsightArDir and lacks a trailing separator; createVideoFilePath goes through File, so
     * both forms work.
     */
    private static String getCameraDirPath() {
        String cameraPath = "";
        if (Build.DISPLAY.contains(FLYME_DISPLAY_MARK)) {
            cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator;
        } else if (Build.MODEL.contains(VIVO_MODEL)) {
            cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    "相机" + File.separator;
        } else if (Build.MODEL.contains(OPPO_MODEL)) {
            cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    "DCIM" + File.separator + "Camera" + File.separator;
        } else {
            cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() +
                    File.separator + "InsightAR";
        }
        return cameraPath;
    }

    /**
     * Cuts from the last dot: "archive.tar.gz" gives "archive.tar"; names without an extension
     * come back unchanged.
     */
    public static String stripExtension(String strFileName) {
        if (!FileUtils2.hasExtension(strFileName)) {
            return strFileName;
        }

        int s = strFileName.lastIndexOf(".");
        return (strFileName.substring(0, s));
    }

    /**
     * Returns the temp video folder as an absolute path with a trailing separator, creating the
     * folder on first use.
     */
    public static String getTempVideoPath(Context context) {
        String path = getExternalFilesPath(context) + File.separator + "insightTempVideo" + File.separator;
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f.getAbsolutePath() + File.separator;
    }

    /**
     * null or "" gives false without touching the file system.
     */
    public static boolean isFileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * The mkdirs result is ignored, so callers cannot tell whether the folder was made.
     */
    public static void createDir(String dir) {
        File file = new File(dir);
        file.mkdirs();
    }

    public static String getUrlFileName(String urlStr) {
        try {
            if (urlStr.contains("?")) {
                String temp = urlStr.substring(0,
                        urlStr.indexOf("?"));
                String[] array = temp.split("/");
                return array[array.length - 1];
            } else {
                String[] array = urlStr.split("/");
                if (array.length > 0) {
                    return array[array.length - 1];
                }
                return urlStr;
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Collects top-level files plus the direct children of each subdirectory, one level deep. A
     * missing path gives an empty list, but an empty or unreadable subdirectory makes the whole
     * call return null.
     */
    public static List<String> listFilePaths(String path) {
        List<String> filePathArray = new CopyOnWriteArrayList<>();
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File fChild : listFiles) {
                    if (fChild.isFile()) {
                        filePathArray.add(fChild.getAbsolutePath());
                    } else if (fChild.isDirectory()) {
                        File file2 = new File(fChild.getPath());
                        File[] listFiles2 = file2.listFiles();
                        if (null == listFiles2 || listFiles2.length <= 0) {
                            return null;
                        }
                        for (File fChild2 : listFiles2) {
                            filePathArray.add(fChild2.getAbsolutePath());
                        }
                    }
                }
            }
        }

        return filePathArray;
    }

    /**
     * Opens a connection (GET by default) and decodes the body; null when decoding fails or on any
     * IOException, MalformedURLException included.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL pictureUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) pictureUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream in = conn.getInputStream();
            // Any IOException is swallowed and gives a null result.
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            conn.disconnect();
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * Decodes with default options; null when the file is missing or cannot be decoded.
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path, new BitmapFactory.Options());
    }

    /**
     * True when nothing is at the path (or it is null or ""); otherwise the result of
     * deleteFileTree.
     */
    public static boolean ensureDeleted(String filePath) {
        if (isFileExists(filePath)) {
            File file = new File(filePath);
            return deleteFileTree(file);
        }
        return true;
    }

    /**
     * Null for an empty or missing path, or when no frame could be extracted.
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        if (TextUtils.isEmpty(videoPath) || !isFileExists(videoPath)) {
            return null;
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }

    /**
     * Decodes the full image, then scales and center-crops it to THUMBNAIL_SIZE square; null for
     * an empty or missing path or when no thumbnail results.
     */
    public static Bitmap getImageThumbnail(String imagePath) {
        if (TextUtils.isEmpty(imagePath) || !isFileExists(imagePath)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }


    /**
     * Reads with the platform default charset and joins lines without separators, so "a\nb" gives
     * "ab"; returns null on any exception.
     */
    public static String readFileToString(String filePath) {
        BufferedReader reader = null;
        StringBuilder builder = null;
        FileInputStream inputStream = null;
        try {
            builder = new StringBuilder();
            File file = new File(filePath);
            inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String string = "";
            while ((string = reader.readLine()) != null) {
                builder.append(string);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the reader also closes the underlying stream; the inputStream close covers
            // the case where the reader was never built.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return builder.toString();
    }

    /**
     * "/a" gives "/a/"; "/a/" is returned as is.
     */
    @NonNull
    public static String appendSeparator(String output) {
        if (!output.endsWith(File.separator)) {
            output = output + File.separator;
        }
        return output;
    }

    /**
     * Null when the file is missing, cannot be decoded, or any exception occurs.
     */
    public static Bitmap decodeBitmapIfExists(String bitmapPath){
        Bitmap bitmap = null;
        try{
            File file = new File(bitmapPath);
            if(file.exists()){
                bitmap = BitmapFactory.decodeFile(bitmapPath);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }
}
