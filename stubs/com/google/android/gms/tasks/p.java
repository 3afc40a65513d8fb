// Stand-in for Play services' completion-listener holder under its R8 name (play-services-tasks is not in the pom): when
// the task completes, H 3 calls listener c under lock b on executor a.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class p implements OnCompleteListener<Object> {
    public final Executor a;
    public final Object b = new Object();
    public c_2 c;

    public p(Executor executor, c_2 listener) {
        this.a = executor;
        this.c = listener;
    }

    @Override
    public void onComplete(Task<Object> task) {
        a.execute(new androidx.work.impl.H(3, this, task));
    }
}
