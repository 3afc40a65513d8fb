// Stand-in for AppsFlyer's AFLogger (the served af-android-sdk 6.12.2 has no AFLogger.c(AFg1cSDK[])): c(records) writes
// the SDK's log records.
package com.appsflyer;

import android.util.Log;

import com.appsflyer.internal.AFg1cSDK;

public class AFLogger {
    public static void c(AFg1cSDK[] records) {
        for (AFg1cSDK record : records) {
            Log.println(record.priority, "AppsFlyer_6.12.2", record.message);
        }
    }
}
