// Stand-in for Firestore's ReferenceDelegate (no registry in the pom serves Firestore): o(key) drops a reference to a
// document, which then counts as orphaned.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReferenceDelegate {
    final Set<DocumentKey> orphaned = ConcurrentHashMap.newKeySet();

    public void o(DocumentKey key) {
        orphaned.add(key);
    }
}
