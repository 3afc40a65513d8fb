// Stand-in for Play services' continueWith listener under its R8 name (play-services-tasks is not in the pom): when the
// source task completes, H 2 runs the continuation b on executor a and completes c with its outcome.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class m implements OnCompleteListener<Object> {
    public interface Body {
        Object f(Task<?> task) throws Exception;
    }

    public final Executor a;
    public final Body b;
    public final w c;

    public m(Executor executor, Body continuation, w completion) {
        this.a = executor;
        this.b = continuation;
        this.c = completion;
    }

    @Override
    public void onComplete(Task<Object> task) {
        a.execute(new androidx.work.impl.H(2, this, task));
    }
}
