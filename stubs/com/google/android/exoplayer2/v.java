// Stand-in for ExoPlayer's ExoPlayerImpl under its R8 name v (ExoPlayer 2.19.1 holds this under its real name only): E is the playlist metadata.
package com.google.android.exoplayer2;

public class v {
    public MediaMetadata E = MediaMetadata.EMPTY;
}
