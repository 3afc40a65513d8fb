// Stand-in for Play services' OnCanceledListener (play-services-tasks is not in the pom).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
