// Stand-in for media3's ProgressiveDownloader under its R8 name (media3-exoplayer is not in the pom): e is the progress
// listener of the running download.
package androidx.media3.exoplayer.offline;

public class h_2 {
    public Object e;
}
