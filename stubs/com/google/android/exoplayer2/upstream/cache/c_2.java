// Stand-in for ExoPlayer's CacheWriter under its R8 name c_2 (ExoPlayer 2.19.1 holds this under its real name only): a_2 (ProgressListener) is told the
// bytes cached.
package com.google.android.exoplayer2.upstream.cache;

public interface c_2 {
    interface a_2 {
        void a(long requestLength, long bytesCached, long newBytesCached);
    }
}
