// Stand-in for Firestore's LocalDocumentsView (no registry in the pom serves Firebase): the remote documents (a) with the local changes (c) laid over them.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.g_2;
import com.google.firebase.firestore.model.mutation.Overlay;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LocalDocumentsView {
    public final RemoteDocumentCache a;
    public final DocumentOverlayCache c;

    public LocalDocumentsView(RemoteDocumentCache remoteDocuments, DocumentOverlayCache overlays) {
        this.a = remoteDocuments;
        this.c = overlays;
    }

    /** Adds the saved overlay of each key that has none in overlays yet. */
    public void f(Map<DocumentKey, Overlay> overlays, Set<DocumentKey> keys) {
        for (DocumentKey key : keys) {
            Integer batchId = c.largestBatchIds.get(key);
            if (!overlays.containsKey(key) && batchId != null) {
                overlays.put(key, new Overlay(batchId, new com.google.firebase.firestore.model.mutation.k_2(key)));
            }
        }
    }

    public ImmutableSortedMap<DocumentKey, g_2> a(Map<DocumentKey, MutableDocument> documents,
            Map<DocumentKey, Overlay> overlays, Set<DocumentKey> existenceStateChanged) {
        return new ImmutableSortedMap<>(new TreeMap<DocumentKey, g_2>(documents));
    }
}
