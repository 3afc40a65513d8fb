// Stand-in for Firebase's ComponentContainer under its R8 name q (no registry in the pom serves Firebase): get gives a component, f a deferred one.
package com.google.firebase.components;

public interface q {
    <T> T get(Class<T> type);

    <T> com.google.firebase.inject.a_2<T> f(Class<T> type);
}
