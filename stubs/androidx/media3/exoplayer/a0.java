// Stand-in for a media3 exoplayer internal under its R8 name a0 (media3-exoplayer is not in the pom): b() releases it.
package androidx.media3.exoplayer;

public class a0 {
    public boolean released;

    public void b() {
        released = true;
    }
}
