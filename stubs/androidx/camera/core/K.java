// Stand-in for CameraX's ImageProxy under its R8 name (CameraX is not in the pom): z0 is getImageInfo.
package androidx.camera.core;

public interface K extends AutoCloseable {
    ImageInfo z0();
}
