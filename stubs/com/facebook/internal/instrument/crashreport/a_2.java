// Stand-in for the Facebook SDK's CrashHandler under its R8 name a_2 (see com.facebook.FacebookSdk): the uncaught
// exception handler (c, installed under lock b) that saves a report of crashes in the SDK before passing them on;
// a_3.a() sends the saved crash reports.
package com.facebook.internal.instrument.crashreport;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class a_2 implements Thread.UncaughtExceptionHandler {
    public static final Object b = new Object();
    public static a_2 c;

    private final Thread.UncaughtExceptionHandler previousHandler;

    public a_2(Thread.UncaughtExceptionHandler previousHandler, Object marker) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (isSdkCrash(e)) {
            File dir = c_2.b();
            long timestamp = System.currentTimeMillis() / 1000;
            try (FileOutputStream out = new FileOutputStream(new File(dir, "crash_log_" + timestamp + ".json"))) {
                // Writes only the time, reason and call stack, where the Facebook SDK's crash
                // reports also carry app version and device details.
                JSONObject report = new JSONObject().put("timestamp", timestamp).put("reason", e.toString())
                        .put("callstack", Log.getStackTraceString(e));
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException | RuntimeException ignored) {
            }
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, e);
        }
    }

    private static boolean isSdkCrash(Throwable e) {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            for (StackTraceElement element : cause.getStackTrace()) {
                if (element.getClassName().startsWith("com.facebook")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final class a_3 {
        private a_3() {
        }

        /** Sends each saved crash report to the Graph API; a report is deleted once accepted. */
        public static void a() {
            File dir = c_2.b();
            File[] files = dir == null ? null : dir.listFiles((d, name) -> name.matches("^crash_log_[0-9]+\\.json$"));
            if (files == null) {
                return;
            }
            for (File file : files) {
                InstrumentData report = new InstrumentData(file, null);
                if (report.a()) {
                    Bundle parameters = new Bundle();
                    parameters.putString("crash_reports", "[" + report + "]");
                    // Sends one request per report, where the Facebook SDK gathers the saved
                    // reports into a single request.
                    new GraphRequest(null, FacebookSdk.b() + "/instruments", parameters, HttpMethod.POST,
                            new com.facebook.internal.instrument.a_2(report, 0)).d();
                }
            }
        }
    }
}
