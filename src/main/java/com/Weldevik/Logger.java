package com.Weldevik;

import android.util.Log;

/**
 * Writes to Android's log, with the first argument as tag.
 */
public final class Logger {

    /**
     * One entry holding the message and the detail after it.
     */
    public static void log(String tag, String message, String detail) {
        Log.d(tag, message + " " + detail);
    }

    /**
     * One entry per line.
     */
    public static void logLines(String tag, String[] lines) {
        for (String line : lines) {
            Log.d(tag, line);
        }
    }
}
