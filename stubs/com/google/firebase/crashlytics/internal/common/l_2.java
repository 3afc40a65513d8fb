// Stand-in for Crashlytics' crash listener under its R8 name l_2 (no registry in the pom serves Firebase): a records an uncaught exception in
// the controller.
package com.google.firebase.crashlytics.internal.common;

public class l_2 {
    private final w b;

    public l_2(w controller) {
        this.b = controller;
    }

    public void a(Thread thread, Throwable error) {
        b.m = error;
    }
}
