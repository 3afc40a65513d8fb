// Stand-in for Firebase Remote Config's RolloutsState under its R8 name c_2 (no registry in the pom serves Firebase): a
// holds the active rollout assignments.
package com.google.firebase.remoteconfig.interop.rollouts;

import java.util.Set;

public final class c_2 {
    public final Set<String> a;

    public c_2(Set<String> a) {
        this.a = a;
    }
}
