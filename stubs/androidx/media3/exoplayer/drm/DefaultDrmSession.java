// Stand-in for media3's DefaultDrmSession (media3-exoplayer is not in the pom): f(error) ends the session, with an
// error or without.
package androidx.media3.exoplayer.drm;

public class DefaultDrmSession {
    public boolean ended;
    public Exception error;

    public void f(Exception error) {
        this.error = error;
        ended = true;
    }
}
