// Stand-in for Firestore's BackgroundQueue (no registry in the pom serves Firestore): runs tasks on background threads;
// the semaphore a counts the finished ones, which drain() waits for. The app's SwitchTaskRunnable task 14 runs each.
package com.google.firebase.firestore.util;

import com.application.zomato.routers.SwitchTaskRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class BackgroundQueue implements Executor {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "FirestoreBackground");
        thread.setDaemon(true);
        return thread;
    });

    public final Semaphore a = new Semaphore(0);
    private int pending;

    @Override
    public void execute(Runnable task) {
        pending++;
        BACKGROUND.execute(new SwitchTaskRunnable(14, this, task));
    }

    /** Waits until every task given so far has finished. */
    public void drain() throws InterruptedException {
        a.acquire(pending);
        pending = 0;
    }
}
