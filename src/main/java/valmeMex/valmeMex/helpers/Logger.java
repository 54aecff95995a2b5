/*
 * Every logDebug call funnels into logDebugException, which is synchronized so that lines written
 * from different threads do not interleave in the file.
 */
package valmeMex.valmeMex.helpers;

import android.content.Context;
import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Logs to Logcat and, once init is called, to the app's log file.
 */
public class Logger {
    private static String logFile;

    public static void init(Context context) {
        logFile = getPathToLogFile(context);
    }

    public static String getPathToLogFile(Context context) {
        return context.getFilesDir() + "/app.log";
    }

    public static void logDebug(String message) {
        logDebugException(message, null);
    }

    public static synchronized void logDebugException(String message, Exception e) {
        Log.d("valmeMex", message, e);
        // Before init the path is null, so messages reach Logcat only.
        if (logFile == null) {
            return;
        }
        // The file is opened in append mode on each call, and an IOException while writing is
        // dropped so that it does not reach the caller.
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            writer.println(new Date() + " " + message);
            if (e != null) {
                e.printStackTrace(writer);
            }
        } catch (IOException ignored) {
        }
    }
}
