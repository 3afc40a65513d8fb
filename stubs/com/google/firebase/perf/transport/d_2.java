// Stand-in for Firebase Performance's TransportManager under its R8 name d_2 (no registry in the pom serves Firebase):
// l is its rate limiter, q whether the app is in the foreground.
package com.google.firebase.perf.transport;

public class d_2 {
    public final RateLimiter l;
    public volatile boolean q;

    public d_2(RateLimiter l) {
        this.l = l;
    }
}
