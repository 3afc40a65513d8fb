// Stand-in for Firestore's MutationBatch (no registry in the pom serves Firestore): a batch id and, as b(), the keys of
// the documents the batch changes.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.Set;

public final class MutationBatch {
    private final int batchId;
    private final Set<DocumentKey> keys;

    public MutationBatch(int batchId, Set<DocumentKey> keys) {
        this.batchId = batchId;
        this.keys = keys;
    }

    public int getBatchId() {
        return batchId;
    }

    public Set<DocumentKey> b() {
        return keys;
    }
}
