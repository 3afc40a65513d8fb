// Stand-in for the Facebook SDK's Model under its R8 name b_2 (no registry in the pom serves the Facebook SDK): the weights of an on-device model by layer name;
// n renames the layers of a weights file to the names the model reads.
package com.facebook.appevents.ml;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static final Map<String, String> n = new HashMap<>();

    static {
        n.put("embedding.weight", "embed.weight");
        n.put("dense1.weight", "fc1.weight");
        n.put("dense2.weight", "fc2.weight");
        n.put("dense3.weight", "fc3.weight");
        n.put("dense1.bias", "fc1.bias");
        n.put("dense2.bias", "fc2.bias");
        n.put("dense3.bias", "fc3.bias");
    }

    public final Map<String, a_2> weights;

    public b_2(Map<String, a_2> weights, Object marker) {
        if (!weights.containsKey("embed.weight")) {
            throw new IllegalArgumentException("missing embed.weight");
        }
        this.weights = weights;
    }
}
