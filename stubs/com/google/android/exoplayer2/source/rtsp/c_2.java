// Stand-in for an ExoPlayer RTSP internal under its R8 name c_2 (ExoPlayer 2.19.1 holds it under its real name only):
// a_2 is a listener type whose calls reach none of this app's code.
package com.google.android.exoplayer2.source.rtsp;

public final class c_2 {
    private c_2() {
    }

    public interface a_2 {
    }
}
