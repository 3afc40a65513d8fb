// Stand-in for Crashlytics' CrashlyticsFileMarker under its R8 name B (no registry in the pom serves Firebase): a marker file named a in file store b.
package com.google.firebase.crashlytics.internal.common;

public class B {
    public final String a;
    public final com.google.firebase.crashlytics.internal.persistence.b_2 b;

    public B(String name, com.google.firebase.crashlytics.internal.persistence.b_2 fileStore) {
        this.a = name;
        this.b = fileStore;
    }
}
