// Stand-in for Crashlytics' CrashlyticsBackgroundWorker (no registry in the pom serves Firebase): a runs a job on the
// worker's executor and gives its task.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class CrashlyticsBackgroundWorker {
    private final Executor executor;

    public CrashlyticsBackgroundWorker(Executor executor) {
        this.executor = executor;
    }

    public <T> Task<T> a(Callable<T> job) {
        return com.google.android.gms.tasks.h_2.c(executor, job);
    }
}
