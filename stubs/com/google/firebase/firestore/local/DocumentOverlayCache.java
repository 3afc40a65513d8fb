// Stand-in for Firestore's DocumentOverlayCache (no registry in the pom serves Firestore): for each document with
// pending local changes, the id of the latest mutation batch that changes it.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DocumentOverlayCache {
    final Map<DocumentKey, Integer> largestBatchIds = new ConcurrentHashMap<>();

    public void saveOverlays(Map<DocumentKey, Integer> overlays) {
        largestBatchIds.putAll(overlays);
    }
}
