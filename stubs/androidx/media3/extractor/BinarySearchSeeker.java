// Stand-in for media3's BinarySearchSeeker (media3-extractor is not in the pom): c_2 is SeekTimestampConverter.
package androidx.media3.extractor;

public abstract class BinarySearchSeeker {
    public interface c_2 {
        long b(long timeUs);
    }
}
