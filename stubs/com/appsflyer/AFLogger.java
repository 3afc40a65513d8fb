// Stand-in for AppsFlyer's AFLogger (the served af-android-sdk 6.12.2 has no AFLogger.c(AFg1cSDK[])): c(records) writes
// the SDK's log records and hands each message to the listeners added with a(listener).
package com.appsflyer;

import android.util.Log;

import com.appsflyer.internal.AFg1cSDK;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AFLogger {
    private static final List<Function1<Object, Unit>> listeners = new CopyOnWriteArrayList<>();

    public static void a(Function1<Object, Unit> listener) {
        listeners.add(listener);
    }

    public static void b(AFg1cSDK[] records) {
        c(records);
    }

    public static void c(AFg1cSDK[] records) {
        for (AFg1cSDK record : records) {
            Log.println(record.priority, "AppsFlyer_6.12.2", record.message);
            for (Function1<Object, Unit> listener : listeners) {
                listener.invoke(record.message);
            }
        }
    }
}
