// Stand-in for Firebase Performance's Timer (no registry in the pom serves Firebase): a is the wall-clock time it was
// made, in microseconds; b(end) is the time from it to end, in microseconds.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    public final long a;
    private final long highResNanos;

    public Timer() {
        a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        highResNanos = System.nanoTime();
    }

    public long b(Timer end) {
        return TimeUnit.NANOSECONDS.toMicros(end.highResNanos - highResNanos);
    }
}
