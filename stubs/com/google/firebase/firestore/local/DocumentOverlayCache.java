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

    /** Up to count overlays of the collection group changed after batch sinceBatchId. */
    public Map<DocumentKey, com.google.firebase.firestore.model.mutation.Overlay> d(int sinceBatchId, int count,
            String collectionGroup) {
        Map<DocumentKey, com.google.firebase.firestore.model.mutation.Overlay> overlays = new java.util.HashMap<>();
        for (Map.Entry<DocumentKey, Integer> entry : largestBatchIds.entrySet()) {
            if (overlays.size() < count && entry.getValue() > sinceBatchId
                    && entry.getKey().toString().contains(collectionGroup + "/")) {
                overlays.put(entry.getKey(), new com.google.firebase.firestore.model.mutation.Overlay(entry.getValue(),
                        new com.google.firebase.firestore.model.mutation.k_2(entry.getKey())));
            }
        }
        return overlays;
    }
}
