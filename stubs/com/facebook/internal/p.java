// Stand-in for the Facebook SDK's Logger under its R8 name p (see com.facebook.FacebookSdk); a_2 is its companion, whose
// b(behavior, tag, format, args) logs a formatted message.
package com.facebook.internal;

import android.util.Log;

import com.facebook.LoggingBehavior;

import java.util.Locale;

public final class p {
    private p() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void b(LoggingBehavior behavior, String tag, String format, Object... args) {
            Log.d("FacebookSDK." + tag, behavior + ": " + String.format(Locale.US, format, args));
        }
    }
}
