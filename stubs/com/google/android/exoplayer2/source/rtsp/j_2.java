// Stand-in for ExoPlayer's RtspMediaPeriod under its R8 name j_2 (exoplayer-rtsp is not in the pom): n(period)
// finishes the preparation, once, when no track waits for its format any more; b_2 hears the session timing.
package com.google.android.exoplayer2.source.rtsp;

public class j_2 {
    /** Tracks whose format is not known yet. */
    public int pendingTracks;
    private final Runnable onPrepared;
    private boolean prepared;

    public j_2(int trackCount, Runnable onPrepared) {
        this.pendingTracks = trackCount;
        this.onPrepared = onPrepared;
    }

    public static void n(j_2 period) {
        if (!period.prepared && period.pendingTracks == 0) {
            period.prepared = true;
            period.onPrepared.run();
        }
    }

    /** RtspMediaPeriod's Listener under its R8 name b_2: b gets the session's timing once it is known. */
    public interface b_2 {
        void b(s timing);
    }
}
