// Stand-in for Firebase Performance's CpuMetricReading under its R8 name b_2 (no registry in the pom serves Firebase):
// the process's user and system CPU time at a client time, all in microseconds.
package com.google.firebase.perf.v1;

public final class b_2 {
    public final long clientTimeUs;
    public final long userTimeUs;
    public final long systemTimeUs;

    public b_2(long clientTimeUs, long userTimeUs, long systemTimeUs) {
        this.clientTimeUs = clientTimeUs;
        this.userTimeUs = userTimeUs;
        this.systemTimeUs = systemTimeUs;
    }
}
