// Stand-in for ExoPlayer's ProgressiveMediaExtractor under its R8 name x (ExoPlayer 2.19.1 holds this under its real name only): a_2 is its Factory.
package com.google.android.exoplayer2.source;

public interface x {
    interface a_2 {
        x d();
    }
}
