// Stand-in for ExoPlayer's MediaCodecInfo under its R8 name f_2 (ExoPlayer 2.19.1 holds this under its real name only): c tells whether the codec
// decodes a format.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

public class f_2 {
    public final MediaCodecInfo a;

    public f_2(MediaCodecInfo info) {
        this.a = info;
    }

    public boolean c(Format format) throws MediaCodecUtil.DecoderQueryException {
        return a.isFormatSupported(format);
    }
}
