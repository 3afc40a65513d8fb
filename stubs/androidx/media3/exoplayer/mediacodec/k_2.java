// Stand-in for media3's MediaCodecInfo under its R8 name (media3-exoplayer is not in the pom): b is the codec's MIME
// type, c(format, false) isFormatSupported.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;

public class k_2 {
    public final String b;

    public k_2(String mimeType) {
        this.b = mimeType;
    }

    public boolean c(Format format, boolean checkPerformance) {
        return b.equals(format.sampleMimeType) || b.equals(MediaCodecUtil.b(format));
    }
}
