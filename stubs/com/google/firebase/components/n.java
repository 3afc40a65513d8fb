// Stand-in for Firebase's LazySet under its R8 name n (no registry in the pom serves Firebase): a holds the providers
// still waiting, b the set of their values once it has been made.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class n<T> {
    public final Set<Provider<T>> a = ConcurrentHashMap.newKeySet();
    public volatile Set<T> b;

    public n(Collection<Provider<T>> providers) {
        a.addAll(providers);
    }
}
