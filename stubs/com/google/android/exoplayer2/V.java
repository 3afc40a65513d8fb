// Stand-in for an ExoPlayer internal under its R8 name V (no served ExoPlayer artifact holds it): the player part that
// owns the playback thread; d() releases it.
package com.google.android.exoplayer2;

import android.os.HandlerThread;

public class V {
    private final HandlerThread playbackThread;

    public V(HandlerThread playbackThread) {
        this.playbackThread = playbackThread;
    }

    /** Releases the playback thread once the work already queued on it is done. */
    public void d() {
        playbackThread.quitSafely();
    }
}
