// Stand-in for media3's DownloadProgress (media3-exoplayer is not in the pom): a bytes downloaded, b percent.
package androidx.media3.exoplayer.offline;

public class DownloadProgress {
    public volatile long a;
    public volatile float b;
}
