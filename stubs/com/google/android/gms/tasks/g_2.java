// Stand-in for Play services' task executors under their R8 name (play-services-tasks is not in the pom): b runs a task
// on the calling thread.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class g_2 {
    public static final Executor b = Runnable::run;

    private g_2() {
    }
}
