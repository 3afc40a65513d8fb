// Stand-in for media3's DefaultAnalyticsCollector under its R8 name r (media3-exoplayer is not in the pom): n() is the
// current event time, s(eventTime, id, event) sends an event to the listeners, f.d() releases them.
package androidx.media3.exoplayer.analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class r {
    public final Listeners f = new Listeners();
    public final List<Integer> sentEvents = new ArrayList<>();

    public static final class Listeners {
        public boolean released;

        public void d() {
            released = true;
        }
    }

    public Object n() {
        return SystemClock.elapsedRealtime();
    }

    public void s(Object eventTime, int eventId, Object event) {
        if (!f.released) sentEvents.add(eventId);
    }
}
