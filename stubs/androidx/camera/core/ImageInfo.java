// Stand-in for CameraX's ImageInfo (CameraX is not in the pom): only the members the app calls.
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();
}
