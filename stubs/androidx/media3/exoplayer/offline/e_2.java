// Stand-in for media3's DownloadManager under its R8 name (media3-exoplayer is not in the pom): d_2 is a download Task.
package androidx.media3.exoplayer.offline;

import android.os.Handler;

public class e_2 {
    /** c is the task's progress, i its content length, f the manager's handler (message 10: length changed). */
    public static class d_2 {
        public final DownloadProgress c = new DownloadProgress();
        public long i = -1L;
        public volatile Handler f;

        public d_2(Handler handler) {
            this.f = handler;
        }
    }
}
