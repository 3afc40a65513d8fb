// Stand-in for Firebase Remote Config's RolloutsStateSubscriptionsHandler (no registry in the pom serves Firebase):
// b builds the rollouts state, d holds the subscribers, c runs their calls.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.interop.rollouts.c_2;
import com.google.firebase.remoteconfig.interop.rollouts.d_2;

import org.json.JSONException;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RolloutsStateSubscriptionsHandler {
    public final Factory b = new Factory();
    public final Set<d_2> d = new CopyOnWriteArraySet<>();
    public final Executor c = Executors.newSingleThreadExecutor();

    /** Builds the rollouts state of fetched configs. */
    public static class Factory {
        public c_2 a(com.google.firebase.remoteconfig.internal.d_2 configs) throws FirebaseRemoteConfigException {
            Set<String> ids = new HashSet<>();
            try {
                if (configs.rollouts != null) {
                    for (int i = 0; i < configs.rollouts.length(); i++) {
                        ids.add(configs.rollouts.getJSONObject(i).getString("rolloutId"));
                    }
                }
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigException("Malformed rollouts");
            }
            return new c_2(ids);
        }
    }
}
