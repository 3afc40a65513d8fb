// Stand-in for FirebaseCrashlytics under its R8 name e_2 (no registry in the pom serves Firebase): a is its core.
package com.google.firebase.crashlytics;

public class e_2 {
    public final com.google.firebase.crashlytics.internal.common.A a;

    public e_2(com.google.firebase.crashlytics.internal.common.A core) {
        this.a = core;
    }
}
