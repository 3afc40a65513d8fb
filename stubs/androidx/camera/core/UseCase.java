// Stand-in for CameraX's UseCase under its R8 name (no served package holds it here): only the members the app calls.
package androidx.camera.core;

public class UseCase {
    /** Told when the use case is attached or detached. */
    public interface b_2 {
    }
}
