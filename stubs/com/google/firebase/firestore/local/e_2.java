// Stand-in for Firestore's LocalDocumentsView under its R8 name e_2 (no registry in the pom serves Firestore): g(docs)
// recalculates the overlays of the given documents from the user's mutation batches and saves them.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    private final G mutationQueue;
    private final DocumentOverlayCache overlayCache;

    public e_2(RemoteDocumentCache remoteDocumentCache, G mutationQueue, DocumentOverlayCache overlayCache,
            IndexManager indexManager) {
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
    }

    public void g(Map<DocumentKey, ?> docs) {
        Map<DocumentKey, Integer> largestBatchIds = new HashMap<>();
        for (MutationBatch batch : mutationQueue.j()) {
            for (DocumentKey key : batch.b()) {
                if (docs.containsKey(key)) {
                    largestBatchIds.merge(key, batch.getBatchId(), Math::max);
                }
            }
        }
        overlayCache.saveOverlays(largestBatchIds);
    }
}
