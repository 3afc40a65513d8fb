// Stand-in for Play services' Tasks under its R8 name h_2 (play-services-tasks is not in the pom): c runs a job on an
// executor and gives its task.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class h_2 {
    private h_2() {
    }

    public static <T> Task<T> c(Executor executor, Callable<T> job) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(job.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** A task already completed with [result] (forResult under its R8 name e). */
    public static <T> Task<T> e(T result) {
        return Tasks.forResult(result);
    }
}
