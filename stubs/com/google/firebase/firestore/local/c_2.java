// Stand-in for Firestore's IndexBackfiller under its R8 name c_2 (no registry in the pom serves Firebase): c and d supply the index manager and the local
// documents; e is the most documents one run indexes.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.g_2;

public class c_2 {
    public final g_2<IndexManager> c;
    public final g_2<LocalDocumentsView> d;
    public final int e;

    public c_2(g_2<IndexManager> indexManager, g_2<LocalDocumentsView> localDocuments, int maxDocuments) {
        this.c = indexManager;
        this.d = localDocuments;
        this.e = maxDocuments;
    }
}
