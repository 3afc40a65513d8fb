// Stand-in for CleverTap's Logger under its R8 name (CleverTap is not served here): k logs a debug line.
package com.clevertap.android.sdk;

public final class N {
    public static void k(String message) {
        android.util.Log.d("CleverTap", message);
    }
}
