// Stand-in for camera2's ProcessingCaptureSession (camera2 is not in the pom): p holds the processor surfaces in use.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessingCaptureSession {
    public static final List<DeferrableSurface> p = new CopyOnWriteArrayList<>();
}
