// Stand-in for ExoPlayer's DefaultAnalyticsCollector under its R8 name d_2 (the served class keeps these members
// private): U() gives the event time of the player's current item, a0 sends an event to the listeners in f.
package com.google.android.exoplayer2.analytics;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

public class d_2 {
    public final ListenerSet<AnalyticsListener> f;
    private final Player player;
    private final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();

    public d_2(Player player, Looper looper) {
        this.player = player;
        f = new ListenerSet<>(looper, Clock.DEFAULT,
                (listener, flags) -> listener.onEvents(player, new AnalyticsListener.Events(flags, eventTimes)));
    }

    public AnalyticsListener.EventTime U() {
        Timeline timeline = player.getCurrentTimeline();
        int index = player.getCurrentMediaItemIndex();
        long position = player.getContentPosition();
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), timeline, index, null, position, timeline,
                index, null, position, player.getTotalBufferedDuration());
    }

    public void a0(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        eventTimes.put(eventFlag, eventTime);
        f.sendEvent(eventFlag, event);
    }
}
