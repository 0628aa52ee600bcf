package org.cocos2dx.javascript.utils;

import android.util.Log;

/**
 * Debug log: messages go to android.util.Log while debug is on; errors are always logged.
 */
public class DLog {
    private static final String TAG = "DLog";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
