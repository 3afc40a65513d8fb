// Stand-in for Firestore's Overlay (no registry in the pom serves Firebase): the mutation (b) laid over a document and its batch id (a).
package com.google.firebase.firestore.model.mutation;

public final class Overlay {
    private final int largestBatchId;
    private final Mutation mutation;

    public Overlay(int largestBatchId, Mutation mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }

    public int a() {
        return largestBatchId;
    }

    public Mutation b() {
        return mutation;
    }
}
