// Stand-in for media3's FlacStreamMetadata under its R8 name (media3-extractor is not in the pom): e sample rate,
// j total samples.
package androidx.media3.extractor;

public class r {
    public final int e;
    public final long j;

    public r(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
