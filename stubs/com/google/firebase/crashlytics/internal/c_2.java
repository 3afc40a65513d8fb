// Stand-in for Crashlytics' CrashlyticsRemoteConfigListener under its R8 name c_2 (no registry in the pom serves Firebase): keeps the rollouts that
// Remote Config reports.
package com.google.firebase.crashlytics.internal;

public class c_2 implements com.google.firebase.remoteconfig.interop.rollouts.d_2 {
    public volatile java.util.Set<String> rollouts = java.util.Collections.emptySet();
    public com.google.firebase.crashlytics.internal.metadata.m a;

    public c_2() {
    }

    public c_2(com.google.firebase.crashlytics.internal.metadata.m userMetadata) {
        this.a = userMetadata;
    }

    @Override
    public void a(com.google.firebase.remoteconfig.interop.rollouts.c_2 rolloutsState) {
        rollouts = rolloutsState.a;
    }
}
