// Stand-in for Play services' OnCompleteListener (play-services-tasks is not in the pom): told when a Task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
