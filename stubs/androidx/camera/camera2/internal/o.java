// Stand-in for a camera2 capture session under its R8 name o (camera2 is not in the pom): e(state) moves the session to
// a state; l.h is the state it was asked to reach.
package androidx.camera.camera2.internal;

public class o {
    public final Target l = new Target();
    public int state;

    public static final class Target {
        public int h;
    }

    public void e(int newState) {
        state = newState;
    }
}
