// Stand-in for Firebase Performance's RateLimiter (no registry in the pom serves Firebase): one limiter for traces (d)
// and one for network requests (e), each switched by a(isForeground) between its foreground and background rate.
package com.google.firebase.perf.transport;

public class RateLimiter {
    public final RateLimiterImpl d;
    public final RateLimiterImpl e;

    public RateLimiter(RateLimiterImpl traces, RateLimiterImpl networkRequests) {
        this.d = traces;
        this.e = networkRequests;
    }

    public static final class RateLimiterImpl {
        private final double foregroundRate;
        private final double backgroundRate;
        volatile double rate;

        public RateLimiterImpl(double foregroundRate, double backgroundRate) {
            this.foregroundRate = foregroundRate;
            this.backgroundRate = backgroundRate;
            this.rate = foregroundRate;
        }

        public void a(boolean isForeground) {
            rate = isForeground ? foregroundRate : backgroundRate;
        }
    }
}
