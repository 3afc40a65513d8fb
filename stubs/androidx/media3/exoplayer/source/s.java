// Stand-in for media3's ProgressiveMediaPeriod under its R8 name s (media3-exoplayer is not in the pom): M is released,
// q is the callback whose f(period) asks to continue loading.
package androidx.media3.exoplayer.source;

public class s {
    public boolean M;
    public Callback q;

    public interface Callback {
        void f(s period);
    }
}
