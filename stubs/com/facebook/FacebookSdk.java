// Stand-in for the Facebook SDK's FacebookSdk (facebook-core keeps private what the app's lines read, so it is not
// added; f_2 is this class under its R8 name): the SDK's application context, its app id b(), its executor c() and the
// flag n that ignores app switches to a logged-out state.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.concurrent.Executor;

public final class FacebookSdk {
    public static volatile boolean n;
    private static volatile Context applicationContext;
    private static volatile String applicationId;

    private FacebookSdk() {
    }

    /** Keeps the application context and reads the app id from the manifest's com.facebook.sdk.ApplicationId. */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        try {
            Bundle metaData = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                applicationId = metaData.getString("com.facebook.sdk.ApplicationId");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static String b() {
        return applicationId;
    }

    public static Executor c() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
