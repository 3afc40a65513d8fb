// Stand-in for Firebase's Deferred under its R8 name a_2 (no registry in the pom serves Firebase): a_3 (DeferredHandler) gets the provider once available.
package com.google.firebase.inject;

public interface a_2<T> {
    interface a_3<T> {
        void k(Provider<T> provider);
    }
}
