// Stand-in for one of Crashlytics' core jobs under its R8 name i_2 (no registry in the pom serves Firebase): job 1 creates the initialization
// marker and tells whether it did.
package com.google.firebase.crashlytics.internal.common;

public class i_2 implements java.util.concurrent.Callable<Boolean> {
    private final A a;
    private final int b;

    public i_2(A core, int job) {
        this.a = core;
        this.b = job;
    }

    @Override
    public Boolean call() throws java.io.IOException {
        if (b != 1) {
            throw new IllegalArgumentException("Unknown job " + b);
        }
        return new java.io.File(a.e.b.b, a.e.a).createNewFile();
    }
}
