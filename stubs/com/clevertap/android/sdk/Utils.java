// Stand-in for CleverTap's Utils (no registry in the pom serves CleverTap): j(task) runs a task on the main thread.
package com.clevertap.android.sdk;

import android.os.Handler;
import android.os.Looper;

public final class Utils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    public static void j(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
