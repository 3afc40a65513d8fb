// Stand-in for one of Crashlytics' controller jobs under its R8 name u (no registry in the pom serves Firebase): job 0 opens the session.
package com.google.firebase.crashlytics.internal.common;

public class u implements java.util.concurrent.Callable<Void> {
    private final int a;
    private final w b;
    private final String c;

    public u(int job, w controller, String sessionId) {
        this.a = job;
        this.b = controller;
        this.c = sessionId;
    }

    @Override
    public Void call() {
        if (a != 0) {
            throw new IllegalArgumentException("Unknown job " + a);
        }
        b.l = c;
        return null;
    }
}
