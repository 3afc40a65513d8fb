// Stand-in for CameraX's DeferrableSurface (camera-core is not in the pom): a surface that a session holds.
package androidx.camera.core.impl;

public class DeferrableSurface {
}
