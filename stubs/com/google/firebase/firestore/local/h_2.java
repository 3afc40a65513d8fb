// Stand-in for Firestore's LocalViewChanges under its R8 name h_2 (no registry in the pom serves Firestore): for target
// a, whether the view came from the cache (b), and the document keys added to (c) and removed from (d) the view.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.model.DocumentKey;

public final class h_2 {
    public final int a;
    public final boolean b;
    public final ImmutableSortedSet<DocumentKey> c;
    public final ImmutableSortedSet<DocumentKey> d;

    public h_2(int a, boolean b, ImmutableSortedSet<DocumentKey> c, ImmutableSortedSet<DocumentKey> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
