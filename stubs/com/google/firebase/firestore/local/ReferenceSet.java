// Stand-in for Firestore's ReferenceSet (no registry in the pom serves Firestore): the same references sorted by key
// (a) and by target (b).
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedSet;

public class ReferenceSet {
    public ImmutableSortedSet<b_2> a = new ImmutableSortedSet<>(b_2.BY_KEY);
    public ImmutableSortedSet<b_2> b = new ImmutableSortedSet<>(b_2.BY_TARGET);
}
