/*
 * Writes info lines and exceptions, with their stack traces, to the Android log under one tag.
 */
package com.melrolio.framework.util;

import android.util.Log;

public class MelrolioLog {
    private static final String TAG = "Melrolio";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(Exception ex) {
        Log.e(TAG, ex.toString(), ex);
    }
}
