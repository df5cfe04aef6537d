/*
 * Sends a debug log line; e.g. msg "load" with args 1 and "a" logs "load [1, a]".
 */
package com.cloud.common;

import android.util.Log;

import java.util.Arrays;

public class LogUtil {
    /**
     * Logs msg under tag, followed by args when there are any.
     */
    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, args.length == 0 ? msg : msg + " " + Arrays.toString(args));
    }
}
