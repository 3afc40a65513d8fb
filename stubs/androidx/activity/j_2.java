// Stand-in for activity's FullyDrawnReporter report step under its R8 name j_2 (activity 1.9.3 keeps it private):
// a(reporter) runs the fully-drawn callbacks once, when no reporter is still drawing.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public int reporterCount;
    public boolean reportedFullyDrawn;
    public final List<Runnable> callbacks = new ArrayList<>();

    public static synchronized void a(j_2 reporter) {
        if (reporter.reporterCount != 0 || reporter.reportedFullyDrawn) return;
        reporter.reportedFullyDrawn = true;
        for (Runnable callback : reporter.callbacks) callback.run();
        reporter.callbacks.clear();
    }
}
