// Stand-in for Crashlytics' Utils under its R8 name L (no registry in the pom serves Firebase): a waits for a task and gives its result.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public final class L {
    private L() {
    }

    public static <T> T a(Task<T> task) throws InterruptedException {
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        task.addOnCompleteListener(done -> latch.countDown());
        latch.await(4, java.util.concurrent.TimeUnit.SECONDS);
        return task.getResult();
    }
}
