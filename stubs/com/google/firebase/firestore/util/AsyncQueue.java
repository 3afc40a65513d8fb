// Stand-in for Firestore's AsyncQueue (no registry in the pom serves Firestore): a(timer, delay, task) runs a task on
// the queue's thread after a delay.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AsyncQueue {
    public enum TimerId {
        GARBAGE_COLLECTION,
        HEALTH_CHECK_TIMEOUT
    }

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "FirestoreWorker");
        thread.setDaemon(true);
        return thread;
    });

    public ScheduledFuture<?> a(TimerId timerId, long delayMs, Runnable task) {
        return executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
