// Stand-in for Firebase's FirebaseRemoteConfigInterop under its R8 name a_2 (no registry in the pom serves Firebase): a registers a rollouts subscriber.
package com.google.firebase.remoteconfig.interop;

public interface a_2 {
    void a(com.google.firebase.remoteconfig.interop.rollouts.d_2 subscriber);
}
