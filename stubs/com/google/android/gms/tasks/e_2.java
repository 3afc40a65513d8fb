// Stand-in for Play services' OnSuccessListener under its R8 name (play-services-tasks is not in the pom).
package com.google.android.gms.tasks;

public interface e_2<TResult> {
    void onSuccess(TResult result);
}
