// Stand-in for CameraX's SurfaceRequest (camera-core is not in the pom): e is the future of the requested surface.
package androidx.camera.core;

import java.util.concurrent.CompletableFuture;

public class SurfaceRequest {
    public final CompletableFuture<Object> e = new CompletableFuture<>();
}
