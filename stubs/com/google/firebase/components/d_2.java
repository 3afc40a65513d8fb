// Stand-in for Firebase's ComponentFactory under its R8 name d_2 (no registry in the pom serves Firebase): i builds a component from the container.
package com.google.firebase.components;

public interface d_2<T> {
    T i(q container);
}
