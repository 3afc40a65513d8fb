// Stand-in for Firebase's Provider (no registry in the pom serves Firebase).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
