// Stand-in for Room's AutoCloser under its R8 name d_2 (room-runtime 2.6.1 names it otherwise): f is its executor, l
// the task that closes the idle database.
package androidx.room;

import java.util.concurrent.Executor;

public class d_2 {
    public final Executor f;
    public final Runnable l;

    public d_2(Executor f, Runnable l) {
        this.f = f;
        this.l = l;
    }
}
