// Stand-in for ExoPlayer's DashMediaSource (exoplayer-dash is not in the pom, and the member used, d(), is private
// there): d(scheduleRefresh) ends a manifest processing pass and, when asked, schedules the next manifest refresh;
// e() loads the manifest now, in place of a scheduled refresh.
package com.google.android.exoplayer2.source.dash;

import android.os.Handler;

public class DashMediaSource {
    private final Handler handler;
    private final Runnable refreshManifest;
    private final long refreshIntervalMs;

    public DashMediaSource(Handler handler, Runnable refreshManifest, long refreshIntervalMs) {
        this.handler = handler;
        this.refreshManifest = refreshManifest;
        this.refreshIntervalMs = refreshIntervalMs;
    }

    public void d(boolean scheduleRefresh) {
        handler.removeCallbacks(refreshManifest);
        if (scheduleRefresh) {
            handler.postDelayed(refreshManifest, refreshIntervalMs);
        }
    }

    public void e() {
        handler.removeCallbacks(refreshManifest);
        refreshManifest.run();
    }
}
