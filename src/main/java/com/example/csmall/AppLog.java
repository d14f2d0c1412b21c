/*
 * The many aliases all funnel into one synchronized write, and info, debug, warn and error differ
 * only in priority. Each line goes to logcat, and once init has picked a file, it is also appended
 * there with a timestamp. Calls made before init, or with no log folder, reach logcat alone.
 */
package com.example.csmall;

import android.util.Log;

import com.example.csmall.business.PathUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log wrapper: every line goes to logcat and, after init(), is appended to the day's file in
 * PathUtil.getLogDir(), the newest of which the feedback mail attaches.
 */
public class AppLog {
    private static final String TAG = "csmall";
    /**
     * Null until init finds a log folder, and write checks it before each append. The name is
     * fixed when init runs, so a process running past midnight keeps using the earlier day's file.
     */
    private static File logFile;

    /**
     * Without mounted storage there is no log folder, and lines go to logcat only.
     */
    public static void init() {
        String dir = PathUtil.getLogDir();
        if (dir == null) {
            return;
        }
        // The folder is created before the file is named so FileWriter can create the file; if
        // mkdirs fails, its result is ignored and the failure shows up later as an IOException in
        // write.
        new File(dir).mkdirs();
        logFile = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log");
    }

    /**
     * Synchronized so lines from different threads do not interleave in the file.
     */
    private static synchronized void write(int priority, String tag, String msg, Throwable tr) {
        if (tr != null) {
            // With an empty message, the entry is a newline followed by the trace.
            msg = msg + '\n' + Log.getStackTraceString(tr);
        }
        // String.valueOf prints a null message as "null" instead of failing.
        Log.println(priority, tag, String.valueOf(msg));
        if (logFile == null) {
            return;
        }
        // The file is opened in append mode for each line and closed by try-with-resources, so
        // every line is written before the next call.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            // The priority indexes "  VDIWEA": VERBOSE 2 gives 'V', DEBUG 3 'D', INFO 4 'I', WARN
            // 5 'W', ERROR 6 'E', ASSERT 7 'A'.
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + "  VDIWEA".charAt(priority) + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // The failure is reported straight to logcat, not through write, so a broken file
            // cannot recurse.
            Log.w(TAG, "log file not written", e);
        }
    }

    public static void log(String msg) {
        write(Log.INFO, TAG, msg, null);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void log(String tag, Throwable tr) {
        write(Log.INFO, tag, "", tr);
    }

    public static void log(String tag, String msg, Throwable tr) {
        write(Log.INFO, tag, msg, tr);
    }

    public static void logWithTag(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, TAG, msg, null);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        write(Log.DEBUG, tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void error(String msg) {
        write(Log.ERROR, TAG, msg, null);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, Throwable tr) {
        write(Log.ERROR, tag, "", tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void logError(String tag, Throwable tr) {
        write(Log.ERROR, tag, "", tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    public static void exception(String tag, Throwable tr) {
        write(Log.ERROR, tag, "", tr);
    }

    public static void logException(String tag, Throwable tr) {
        write(Log.ERROR, tag, "", tr);
    }
}
