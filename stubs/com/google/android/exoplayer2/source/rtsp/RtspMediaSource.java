// Stand-in for ExoPlayer's RtspMediaSource (exoplayer-rtsp is not in the pom): f the duration in us, g whether it
// can seek, h whether it is live, i whether its timeline is a placeholder; a() publishes the timeline these make.
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;

public class RtspMediaSource {
    public long f = com.google.android.exoplayer2.C.TIME_UNSET;
    public boolean g;
    public boolean h = true;
    public boolean i = true;
    public Timeline timeline;

    public void a() {
        timeline = new SinglePeriodTimeline(f, g, false, h, null, null);
    }
}
