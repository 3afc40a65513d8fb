// Stand-in for ExoPlayer's Downloader under its R8 name e_2 (ExoPlayer 2.19.1 holds this under its real name only): d_2 (ProgressListener) is told the
// download's progress.
package com.google.android.exoplayer2.offline;

public interface e_2 {
    interface d_2 {
        void b(long contentLength, long bytesDownloaded, float percentDownloaded);
    }
}
