// Stand-in for Play services' onSuccessTask listener under its R8 name (play-services-tasks is not in the pom): when the
// source task completes, H 4 runs b on its result and completes c with the task b returns.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class s implements OnCompleteListener<Object>, e_2<Object>, OnFailureListener, OnCanceledListener {
    public interface SuccessBody {
        Task<?> e(Object result) throws Exception;
    }

    public final Executor a;
    public final SuccessBody b;
    public final w c;

    public s(Executor executor, SuccessBody continuation, w completion) {
        this.a = executor;
        this.b = continuation;
        this.c = completion;
    }

    @Override
    public void onComplete(Task<Object> task) {
        a.execute(new androidx.work.impl.H(4, this, task));
    }

    @Override
    public void onSuccess(Object result) {
        c.t(result);
    }

    @Override
    public void onFailure(Exception e) {
        l(e);
    }

    @Override
    public void onCanceled() {
        b();
    }

    public void l(Exception e) {
        c.s(e);
    }

    public void b() {
        c.u();
    }
}
