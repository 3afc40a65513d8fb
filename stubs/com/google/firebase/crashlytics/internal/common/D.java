// Stand-in for Crashlytics' CrashlyticsUncaughtExceptionHandler under its R8 name D (no registry in the pom serves Firebase): tells the crash listener
// about an uncaught exception, then hands it to the previous handler.
package com.google.firebase.crashlytics.internal.common;

public class D implements Thread.UncaughtExceptionHandler {
    private final l_2 a;
    private final com.google.firebase.crashlytics.internal.settings.f_2 b;
    private final Thread.UncaughtExceptionHandler c;
    private final com.google.firebase.crashlytics.internal.b_2 d;

    public D(l_2 listener, com.google.firebase.crashlytics.internal.settings.f_2 settings,
            Thread.UncaughtExceptionHandler previous, com.google.firebase.crashlytics.internal.b_2 nativeComponent) {
        this.a = listener;
        this.b = settings;
        this.c = previous;
        this.d = nativeComponent;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            a.a(thread, error);
        } finally {
            if (c != null) {
                c.uncaughtException(thread, error);
            }
        }
    }
}
