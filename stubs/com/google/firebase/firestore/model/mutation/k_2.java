// Stand-in for Firestore's PatchMutation under its R8 name k_2 (no registry in the pom serves Firebase).
package com.google.firebase.firestore.model.mutation;

public final class k_2 extends Mutation {
    public k_2(com.google.firebase.firestore.model.DocumentKey key) {
        super(key);
    }
}
