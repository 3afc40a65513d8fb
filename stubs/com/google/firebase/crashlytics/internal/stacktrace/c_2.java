// Stand-in for Crashlytics' StackTraceTrimmingStrategy under its R8 name c_2 (no registry in the pom serves Firebase): a trims a trace.
package com.google.firebase.crashlytics.internal.stacktrace;

public interface c_2 {
    StackTraceElement[] a(StackTraceElement[] trace);
}
