// Stand-in for Firestore's Mutation (no registry in the pom serves Firebase): a local change to the document a.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;

public abstract class Mutation {
    public final DocumentKey a;

    protected Mutation(DocumentKey key) {
        this.a = key;
    }
}
