// Stand-in for Play services' OnFailureListener under its R8 name d_2 (play-services-tasks is not in the pom).
package com.google.android.gms.tasks;

public interface d_2 {
    void l(Exception exception);
}
