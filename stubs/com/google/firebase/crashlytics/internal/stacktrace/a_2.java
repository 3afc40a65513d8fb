// Stand-in for Crashlytics' MiddleOutFallbackStrategy under its R8 name a_2 (no registry in the pom serves Firebase): applies its strategies
// in turn while the trace is longer than a, then keeps its first and last a/2 frames.
package com.google.firebase.crashlytics.internal.stacktrace;

public class a_2 implements c_2 {
    private final int a;
    private final c_2[] b;

    public a_2(int maxDepth, c_2... strategies) {
        this.a = maxDepth;
        this.b = strategies;
    }

    @Override
    public StackTraceElement[] a(StackTraceElement[] trace) {
        for (c_2 strategy : b) {
            if (trace.length <= a) {
                return trace;
            }
            trace = strategy.a(trace);
        }
        if (trace.length <= a) {
            return trace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[a];
        System.arraycopy(trace, 0, trimmed, 0, a / 2);
        System.arraycopy(trace, trace.length - (a - a / 2), trimmed, a / 2, a - a / 2);
        return trimmed;
    }
}
