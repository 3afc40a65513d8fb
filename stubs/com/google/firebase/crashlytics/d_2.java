// Stand-in for Crashlytics' startup task under its R8 name d_2 (no registry in the pom serves Firebase): finishes the core's background
// initialization when a is set.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.A;
import com.google.firebase.crashlytics.internal.settings.f_2;

public class d_2 implements java.util.concurrent.Callable<Void> {
    private final boolean a;
    private final A b;
    private final f_2 c;

    public d_2(boolean finishInitialization, A core, f_2 settings) {
        this.a = finishInitialization;
        this.b = core;
        this.c = settings;
    }

    @Override
    public Void call() {
        if (a) {
            b.b(c);
        }
        return null;
    }
}
