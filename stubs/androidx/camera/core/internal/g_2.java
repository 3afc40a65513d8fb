// Stand-in for CameraX's TargetConfig option keys under its R8 name (no served package holds it here): only the members the app calls.
package androidx.camera.core.internal;

public final class g_2 {
    /** The use case's event callback option. */
    public static final Object v = "camerax.core.useCaseEventCallback";

    private g_2() {
    }
}
