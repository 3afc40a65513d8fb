// Stand-in for Crashlytics' RemoteConfigDeferredProxy under its R8 name h_2 (no registry in the pom serves Firebase): a is the deferred Remote
// Config interop.
package com.google.firebase.crashlytics.internal;

public class h_2 {
    public final com.google.firebase.inject.a_2<com.google.firebase.remoteconfig.interop.a_2> a;

    public h_2(com.google.firebase.inject.a_2<com.google.firebase.remoteconfig.interop.a_2> deferred) {
        this.a = deferred;
    }
}
