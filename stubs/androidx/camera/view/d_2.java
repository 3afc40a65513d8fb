// Stand-in for CameraX's CameraController under its R8 name (CameraX is not in the pom): i is the camera provider,
// d(after) starts the camera once a provider is set.
package androidx.camera.view;

public class d_2 {
    public androidx.camera.lifecycle.d_2 i;
    public boolean started;

    public void d(Runnable after) {
        if (i == null) {
            return;
        }
        started = true;
        if (after != null) {
            after.run();
        }
    }
}
