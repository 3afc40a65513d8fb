// Stand-in for ExoPlayer's AnalyticsListener under its R8 name e_2 (ExoPlayer 2.19.1 holds this under its real name only): s0 and r0 are its two video-size callbacks;
// a_2 is EventTime.
package com.google.android.exoplayer2.analytics;

public interface e_2 {
    void s0();

    void r0();

    final class a_2 {
        public final long a;

        public a_2(long realtimeMs) {
            this.a = realtimeMs;
        }
    }
}
