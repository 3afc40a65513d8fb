// Stand-in for a coroutines internal under its R8 name g0 (kotlinx-coroutines names it otherwise): b(cause) cancels it.
package kotlinx.coroutines;

public class g0 {
    public boolean cancelled;
    public Throwable cause;

    public void b(Throwable cause) {
        this.cause = cause;
        cancelled = true;
    }
}
