// Stand-in for Firestore's AutoValue IndexOffset under its R8 name b_2 (no registry in the pom serves Firebase).
package com.google.firebase.firestore.model;

public final class b_2 extends FieldIndex.IndexOffset {
    public b_2(long readTime, DocumentKey key, int largestBatchId) {
        super(readTime, key, largestBatchId);
    }
}
