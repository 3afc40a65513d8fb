// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy under its R8 name b_2 (no registry in the pom serves Firebase): a is the
// deferred component, b the component once available.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final com.google.firebase.inject.a_2<a_2> a;
    public final AtomicReference<a_2> b = new AtomicReference<>();

    public b_2(com.google.firebase.inject.a_2<a_2> deferred) {
        this.a = deferred;
    }
}
