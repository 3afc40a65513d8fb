// Stand-in for Firebase Remote Config's FirebaseRemoteConfig internals under its R8 name d_2 (no registry in the pom
// serves Firebase): d the fetched configs, b the A/B testing handle, l the rollouts subscriptions; k reads experiments.
package com.google.firebase.remoteconfig;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class d_2 {
    public final ConfigCacheClient d = new ConfigCacheClient();
    public final FirebaseABTesting b;
    public final RolloutsStateSubscriptionsHandler l = new RolloutsStateSubscriptionsHandler();

    public d_2(FirebaseABTesting abTesting) {
        this.b = abTesting;
    }

    public static List<Map<String, String>> k(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
