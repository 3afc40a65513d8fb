// Stand-in for the Facebook SDK's AppEventUtility under its R8 name b_2 (see com.facebook.FacebookSdk): c() tells
// whether the app runs on an emulator.
package com.facebook.appevents.internal;

import android.os.Build;

public final class b_2 {
    private b_2() {
    }

    public static boolean c() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
