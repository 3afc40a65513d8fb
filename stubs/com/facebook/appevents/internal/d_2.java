// Stand-in for the Facebook SDK's FileDownloadTask under its R8 name d_2 (no registry in the pom serves the Facebook SDK): a_2 (Callback) gets the downloaded file.
package com.facebook.appevents.internal;

public final class d_2 {
    private d_2() {
    }

    public interface a_2 {
        void a(java.io.File file);
    }
}
