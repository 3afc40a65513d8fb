// Stand-in for Firestore's TargetCache (no registry in the pom serves Firestore): the saved target data by target id;
// e(data) updates a target.
package com.google.firebase.firestore.local;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TargetCache {
    final Map<Integer, W> targets = new ConcurrentHashMap<>();

    public void e(W targetData) {
        targets.put(targetData.b, targetData);
    }
}
