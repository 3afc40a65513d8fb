// Stand-in for Crashlytics' BlockingAnalyticsEventLogger under its R8 name c_2 (no registry in the pom serves Firebase):
// h logs through the wrapped logger, then waits up to the timeout for the event to come back.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class c_2 implements a_2 {
    private final d_2 logger;
    private final int timeout;
    private final TimeUnit unit;
    private CountDownLatch latch;

    public c_2(d_2 logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void h(Bundle params) {
        CountDownLatch waiting = new CountDownLatch(1);
        synchronized (this) {
            latch = waiting;
        }
        logger.h(params);
        try {
            waiting.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The logged event came back: the waiting log call returns. */
    public synchronized void onEventReceived() {
        if (latch != null) {
            latch.countDown();
        }
    }
}
