// Stand-in for ExoPlayer's RtspSessionTiming under its R8 name s (exoplayer-rtsp is not in the pom): a the start and
// b the stop time in ms (C.TIME_UNSET when the session has no end).
package com.google.android.exoplayer2.source.rtsp;

public final class s {
    public final long a;
    public final long b;

    public s(long startTimeMs, long stopTimeMs) {
        this.a = startTimeMs;
        this.b = stopTimeMs;
    }
}
