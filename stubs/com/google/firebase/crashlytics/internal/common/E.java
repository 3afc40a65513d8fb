// Stand-in for Crashlytics' DataCollectionArbiter under its R8 name E (no registry in the pom serves Firebase): a is the app whose collection it rules.
package com.google.firebase.crashlytics.internal.common;

public class E {
    public final com.google.firebase.f_2 a;

    public E(com.google.firebase.f_2 app) {
        this.a = app;
    }
}
