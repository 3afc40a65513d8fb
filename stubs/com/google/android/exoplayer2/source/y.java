// Stand-in for an ExoPlayer media source internal under its R8 name y (no served ExoPlayer artifact holds it): y()
// releases the source's loader.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.Loader;

public class y {
    private final Loader loader;

    public y(Loader loader) {
        this.loader = loader;
    }

    /** Releases the loader, cancelling what it is loading. */
    public void y() {
        loader.release();
    }
}
