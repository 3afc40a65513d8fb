// Stand-in for Crashlytics' RemoveRepeatsStrategy (no registry in the pom serves Firebase): drops a frame that repeats
// the frame before it once more than the allowed times in a row.
package com.google.firebase.crashlytics.internal.stacktrace;

import java.util.ArrayList;
import java.util.List;

public class RemoveRepeatsStrategy implements c_2 {
    private final int maxRepetitions;

    public RemoveRepeatsStrategy(int maxRepetitions) {
        this.maxRepetitions = maxRepetitions;
    }

    @Override
    public StackTraceElement[] a(StackTraceElement[] trace) {
        List<StackTraceElement> kept = new ArrayList<>();
        int run = 0;
        for (int index = 0; index < trace.length; index++) {
            run = index > 0 && trace[index].equals(trace[index - 1]) ? run + 1 : 0;
            if (run < maxRepetitions) {
                kept.add(trace[index]);
            }
        }
        return kept.toArray(new StackTraceElement[0]);
    }
}
