// Stand-in for Firestore's Logger (no registry in the pom serves Firestore): c() tells whether debug logging is on,
// a(tag, format, args) logs at debug level.
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Firestore";

    private Logger() {
    }

    public static boolean c() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void a(String tag, String format, Object... args) {
        if (c()) {
            Log.d(TAG, "[" + tag + "]: " + String.format(format, args));
        }
    }
}
