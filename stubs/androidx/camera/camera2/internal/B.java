// Stand-in for a camera2 internal under its R8 name B (camera2 is not in the pom): c() closes it; c_2 is a task that
// holds it in h.
package androidx.camera.camera2.internal;

public class B {
    public boolean closed;

    public void c() {
        closed = true;
    }

    public static final class c_2 {
        public final B h;

        public c_2(B h) {
            this.h = h;
        }
    }
}
