// Stand-in for Firebase's ImmutableSortedMap (no registry in the pom serves Firebase): a read-only map iterated in key order.
package com.google.firebase.database.collection;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

public class ImmutableSortedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final SortedMap<K, V> map;

    public ImmutableSortedMap(SortedMap<K, V> map) {
        this.map = Collections.unmodifiableSortedMap(map);
    }

    public int size() {
        return map.size();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return map.entrySet().iterator();
    }
}
