// Stand-in for ExoPlayer's ProgressiveDownloader under its R8 name j_2 (ExoPlayer 2.19.1 holds this under its real name only): e is the listener of the
// download in progress.
package com.google.android.exoplayer2.offline;

public class j_2 {
    public final e_2.d_2 e;

    public j_2(e_2.d_2 progressListener) {
        this.e = progressListener;
    }
}
