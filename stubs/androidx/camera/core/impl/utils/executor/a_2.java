// Stand-in for CameraX's CameraXExecutors under its R8 name (CameraX is not in the pom): a() is directExecutor.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    public static Executor a() {
        return Runnable::run;
    }
}
