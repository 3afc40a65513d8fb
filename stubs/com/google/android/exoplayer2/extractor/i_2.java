// Stand-in for ExoPlayer's ExtractorsFactory under its R8 name i_2 (ExoPlayer 2.19.1 holds this under its real name only).
package com.google.android.exoplayer2.extractor;

public interface i_2 {
    com.google.android.exoplayer2.extractor.Extractor[] createExtractors();
}
