// Stand-in for Play services' Continuation under its R8 name a_2 (play-services-tasks is not in the pom): f turns a finished task into a result.
package com.google.android.gms.tasks;

public interface a_2<T, R> {
    R f(Task<T> task);
}
