// Stand-in for Play services' SuccessContinuation under its R8 name f_2 (play-services-tasks is not in the pom): e turns a result into the next task.
package com.google.android.gms.tasks;

public interface f_2<T, R> {
    Task<R> e(T result);
}
