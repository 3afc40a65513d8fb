// Stand-in for the Facebook SDK's UserSettingsManager under its R8 name p (see FacebookSdk): b() tells whether the app
// lets the SDK log app events by itself, from the manifest's com.facebook.sdk.AutoLogAppEventsEnabled (on by default).
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class p {
    private p() {
    }

    public static boolean b() {
        Context context = FacebookSdk.getApplicationContext();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null || metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
