// Stand-in for Firestore's IndexManager (no registry in the pom serves Firestore): the query indexes of one user,
// usable once start() has run.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.auth.c_2;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.g_2;

public class IndexManager {
    final c_2 user;
    volatile boolean started;

    IndexManager(c_2 user) {
        this.user = user;
    }

    public void start() {
        started = true;
    }

    private final java.util.Map<String, FieldIndex.IndexOffset> offsets = new java.util.LinkedHashMap<>();
    private final java.util.Set<DocumentKey> indexed = new java.util.HashSet<>();

    /** The collection group whose index was brought up to date least recently, or null when there is none. */
    public synchronized String f() {
        return offsets.isEmpty() ? null : offsets.keySet().iterator().next();
    }

    /** How far the index of the collection group has read. */
    public synchronized FieldIndex.IndexOffset c(String collectionGroup) {
        FieldIndex.IndexOffset offset = offsets.get(collectionGroup);
        return offset != null ? offset : new com.google.firebase.firestore.model.b_2(0, null, -1);
    }

    /** Indexes the documents. */
    public synchronized void a(ImmutableSortedMap<DocumentKey, g_2> documents) {
        for (java.util.Map.Entry<DocumentKey, g_2> entry : documents) {
            indexed.add(entry.getKey());
        }
    }

    /** Stores the group's new offset; the group then comes last in f(). */
    public synchronized void g(String collectionGroup, FieldIndex.IndexOffset offset) {
        offsets.remove(collectionGroup);
        offsets.put(collectionGroup, offset);
    }
}
