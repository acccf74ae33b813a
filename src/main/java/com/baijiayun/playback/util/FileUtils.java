package com.baijiayun.playback.util;

import java.io.File;

public class FileUtils {
    /** Deletes a file or a whole directory; a missing one is left as it is. */
    public static void safeDeleteFile(File file) {
        // A null or missing file is a no-op.
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file. Children go first, since File.delete won't remove a
        // directory that isn't empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                safeDeleteFile(child);
            }
        }
        file.delete();
    }

    /** The bytes of every file under the directory. */
    public static long sizeOfDirectory(File directory) {
        // listFiles is null for a plain file or an unreadable directory.
        File[] children = directory.listFiles();
        if (children == null) {
            // A plain file counts its own length. An unreadable directory counts 0.
            return directory.isFile() ? directory.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            // Recurses into subdirectories, so 2 files of 100 bytes in a nested folder add 200.
            size += child.isDirectory() ? sizeOfDirectory(child) : child.length();
        }
        return size;
    }
}
