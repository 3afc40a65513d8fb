// Stand-in for Firebase Remote Config's RolloutsStateSubscriber under its R8 name d_2 (no registry in the pom serves
// Firebase): a(state) gets the new rollouts state.
package com.google.firebase.remoteconfig.interop.rollouts;

public interface d_2 {
    void a(c_2 rolloutsState);
}
