// Stand-in for Firebase Remote Config's ConfigContainer under its R8 name d_2 (no registry in the pom serves Firebase):
// d holds the A/B test experiments, rollouts the rollout ids.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

public class d_2 {
    public final JSONArray d;
    public final JSONArray rollouts;

    public d_2(JSONArray experiments, JSONArray rollouts) {
        this.d = experiments;
        this.rollouts = rollouts;
    }
}
