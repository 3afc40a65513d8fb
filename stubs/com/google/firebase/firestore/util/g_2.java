// Stand-in for Firestore's Supplier under its R8 name g_2 (no registry in the pom serves Firebase).
package com.google.firebase.firestore.util;

public interface g_2<T> {
    T get();
}
