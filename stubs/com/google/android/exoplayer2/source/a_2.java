// Stand-in for ExoPlayer's BundledExtractorsWrapper under its R8 name a_2 (ExoPlayer 2.19.1 holds this under its real name only): extracts with the given factory's
// extractors.
package com.google.android.exoplayer2.source;

public final class a_2 implements x {
    public final com.google.android.exoplayer2.extractor.i_2 a;

    public a_2(com.google.android.exoplayer2.extractor.i_2 extractorsFactory) {
        this.a = extractorsFactory;
    }
}
