// Stand-in for CameraX's ProcessCameraProvider under its R8 name (CameraX is not in the pom).
package androidx.camera.lifecycle;

public class d_2 {
}
