// Stand-in for ExoPlayer's VideoSize under its R8 name n (ExoPlayer 2.19.1 holds this under its real name only): a is the width.
package com.google.android.exoplayer2.video;

public final class n {
    public final int a;

    public n(int width) {
        this.a = width;
    }
}
