// Stand-in for Firebase's ImmutableSortedSet (no registry in the pom serves Firebase): b(item) gives a copy with the
// item inserted, d(item) a copy without it.
package com.google.firebase.database.collection;

import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public final class ImmutableSortedSet<T> implements Iterable<T> {
    private final SortedSet<T> items;

    public ImmutableSortedSet(Comparator<T> comparator) {
        this(new TreeSet<>(comparator));
    }

    private ImmutableSortedSet(SortedSet<T> items) {
        this.items = items;
    }

    public ImmutableSortedSet<T> b(T item) {
        TreeSet<T> copy = new TreeSet<>(items);
        copy.add(item);
        return new ImmutableSortedSet<>(copy);
    }

    public ImmutableSortedSet<T> d(T item) {
        TreeSet<T> copy = new TreeSet<>(items);
        copy.remove(item);
        return new ImmutableSortedSet<>(copy);
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<T> iterator() {
        return java.util.Collections.unmodifiableSortedSet(items).iterator();
    }
}
