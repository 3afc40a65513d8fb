// Stand-in for a Firestore lambda holder filed under camera2's package as E (camera2 is not in the pom, and the class
// is not camera code): kind 17 runs a garbage collection pass over a local store's targets.
package androidx.camera.camera2.internal;

import com.google.firebase.firestore.local.g_2;
import com.google.firebase.firestore.local.l_2;

public final class E implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public E(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind != 17) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        ((l_2) b).collect(((g_2) a).j);
    }
}
