// Stand-in for Firebase Performance's AppStartTrace (no registry in the pom serves Firebase): c() is the app start
// timer, o the time of the first frame, e the first-frame trace being built and e(trace) logs a trace.
package com.google.firebase.perf.metrics;

import android.util.Log;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    public Timer o;
    public final TraceMetric.Builder e = new TraceMetric.Builder("_experiment_app_start_ttid");
    private final Timer startTimer = new Timer();

    public Timer c() {
        return startTimer;
    }

    public void e(TraceMetric.Builder trace) {
        Log.i("FirebasePerformance", "Logging trace metric: " + trace);
    }
}
