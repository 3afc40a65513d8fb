// Stand-in for Play services' OnFailureListener (play-services-tasks is not in the pom): told when a Task fails.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
