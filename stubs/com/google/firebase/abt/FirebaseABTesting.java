// Stand-in for Firebase A/B Testing's FirebaseABTesting (no registry in the pom serves Firebase): b replaces the running
// experiments with the given ones.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void b(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> experiment : replacement) {
            if (!experiment.containsKey("experimentId")) {
                throw new AbtException("An experiment has no experimentId");
            }
        }
        experiments.clear();
        experiments.addAll(replacement);
    }
}
