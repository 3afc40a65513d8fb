// Stand-in for Firestore's LocalDocumentsResult under its R8 name d_2 (no registry in the pom serves Firebase): the documents (b) as of batch id a.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.g_2;

public final class d_2 {
    public final int a;
    public final ImmutableSortedMap<DocumentKey, g_2> b;

    private d_2(int batchId, ImmutableSortedMap<DocumentKey, g_2> documents) {
        this.a = batchId;
        this.b = documents;
    }

    public static d_2 a(int batchId, ImmutableSortedMap<DocumentKey, g_2> documents) {
        return new d_2(batchId, documents);
    }
}
