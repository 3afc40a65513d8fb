// Stand-in for Room's InvalidationTracker under its R8 name l_2 (room-runtime 2.6.1 names it otherwise): m is its lock,
// h whether it is initialized, j.d() resets the trigger state, i is the cleanup statement.
package androidx.room;

import java.io.Closeable;

public class l_2 {
    public final Object m = new Object();
    public boolean h;
    public final Triggers j = new Triggers();
    public Closeable i;

    public static final class Triggers {
        public boolean reset;

        public void d() {
            reset = true;
        }
    }
}
