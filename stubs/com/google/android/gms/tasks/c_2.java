// Stand-in for Play services' OnCompleteListener under its R8 name (play-services-tasks is not in the pom): j is
// onComplete.
package com.google.android.gms.tasks;

public interface c_2<TResult> {
    void j(Task<TResult> task);
}
