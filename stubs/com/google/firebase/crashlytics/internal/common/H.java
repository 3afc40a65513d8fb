// Stand-in for Crashlytics' ExecutorUtils under its R8 name H (no registry in the pom serves Firebase): a makes a named single-thread executor.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class H {
    private H() {
    }

    public static ExecutorService a(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
