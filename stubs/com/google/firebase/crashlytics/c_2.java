// Stand-in for Crashlytics' settings-load continuation under its R8 name c_2 (no registry in the pom serves Firebase): f logs a failed load.
package com.google.firebase.crashlytics;

import com.google.android.gms.tasks.Task;

public class c_2 implements com.google.android.gms.tasks.a_2<Object, Object> {
    @Override
    public Object f(Task<Object> task) {
        if (!task.isSuccessful()) {
            android.util.Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }
}
