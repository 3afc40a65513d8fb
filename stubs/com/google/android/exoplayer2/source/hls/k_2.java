// Stand-in for an ExoPlayer HLS internal under its R8 name k_2 (exoplayer-hls is not in the pom): B marks the sample
// queues as built, and B() finishes the preparation once they are.
package com.google.android.exoplayer2.source.hls;

public class k_2 {
    public boolean B;
    private final Runnable onPrepared;
    private boolean prepared;

    public k_2(Runnable onPrepared) {
        this.onPrepared = onPrepared;
    }

    /** Reports the preparation as finished, once, when the sample queues are built. */
    public void B() {
        if (B && !prepared) {
            prepared = true;
            onPrepared.run();
        }
    }
}
