package com.baijiayun.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The player's file log: between start and stop each line goes to files/bjy_log/player.log of the
 * app; outside that window nothing is written.
 */
public class BJFileLog {
    private static File logFile;

    public static synchronized void start(Context context) {
        File dir = new File(context.getFilesDir(), "bjy_log");
        // The result is not checked; if the folder is missing, each write fails and its line is
        // dropped.
        dir.mkdirs();
        logFile = new File(dir, "player.log");
    }

    public static synchronized void stop() {
        logFile = null;
    }

    public static void d(Class<?> source, String msg) {
        write("D", source, msg);
    }

    public static void e(Class<?> source, String msg) {
        write("E", source, msg);
    }

    /**
     * Shares the class lock with start and stop, so a line never goes to a file stop has just let
     * go, and lines never interleave.
     */
    private static synchronized void write(String level, Class<?> source, String msg) {
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Opened in append mode for each line, so earlier lines are kept and each line is on disk
        // once the writer closes.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            // A line reads as time, then level/simple class name, then a colon and the message.
            writer.write(time + " " + level + "/" + source.getSimpleName() + ": " + msg + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }
}
