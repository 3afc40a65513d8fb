// Stand-in for media3's MediaCodecUtil (media3-exoplayer is not in the pom): f_2 is ScoreProvider, b is
// getAlternativeCodecMimeType.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public interface f_2<T> {
        int d(T t);
    }

    public static String b(Format format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.sampleMimeType)) {
            return "video/hevc";
        }
        return null;
    }
}
