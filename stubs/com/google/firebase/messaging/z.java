// Stand-in for Firebase Cloud Messaging's TopicsSubscriber under its R8 name z (no registry in the pom serves
// Firebase): h holds the topic operations waiting, g is set while a sync is scheduled, h(delay) schedules one.
package com.google.firebase.messaging;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class z {
    public final Operations h = new Operations();
    public boolean g;
    private final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor();

    /** Schedules a sync of the waiting topic operations after delaySeconds. */
    public void h(long delaySeconds) {
        synchronized (this) {
            g = true;
        }
        syncExecutor.schedule(() -> {
            while (h.queue.poll() != null) {
                // Each operation is done once the topic server answers; here there is none, so it is dropped.
            }
            synchronized (this) {
                g = false;
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    public static final class Operations {
        final ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<>();

        /** The next waiting operation, null when there is none. */
        public String a() {
            return queue.peek();
        }
    }
}
