// Stand-in for an ExoPlayer analytics event under its R8 name a_2 (no served ExoPlayer artifact holds it): tells a
// listener that the player was released.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class a_2 implements ListenerSet.Event<AnalyticsListener> {
    private final AnalyticsListener.EventTime eventTime;

    public a_2(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        listener.onPlayerReleased(eventTime);
    }
}
