// Stand-in for Firestore's DocumentReference under its R8 name b_2 (no registry in the pom serves Firestore): a
// reference from a target to a document, ordered by key or by target.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.Comparator;

public final class b_2 {
    static final Comparator<b_2> BY_KEY =
            Comparator.comparing((b_2 reference) -> reference.key).thenComparingInt(reference -> reference.targetId);
    static final Comparator<b_2> BY_TARGET =
            Comparator.comparingInt((b_2 reference) -> reference.targetId).thenComparing(reference -> reference.key);

    private final DocumentKey key;
    private final int targetId;

    public b_2(DocumentKey key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }
}
