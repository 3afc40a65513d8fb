// Stand-in for PanoramaGL's panorama view class under its R8 name (no registry serves PanoramaGL here): only the members
// the app reads: d, the render state (o, n, x_2), the panorama m, the touch points t/u and the surface e, and the
// inertia step (g(), b, i1, c1, l()).
package com.panoramagl;

import android.graphics.PointF;
import android.opengl.GLSurfaceView;

public class x {
    public boolean d;
    /** Whether the renderer was created. */
    public boolean o;
    /** The renderer; d tells whether it runs. */
    public Renderer n;
    /** The panorama shown. */
    public Panorama m;
    /** Set while the camera must not follow the touch points. */
    public boolean x_2;
    /** The touch's start and end points. */
    public PointF t;
    public PointF u;
    public GLSurfaceView e;
    /** Set while the view is being touched or is locked; the inertia then does not move u. */
    public boolean b;
    public boolean i1;
    /** The inertia's step length per tick. */
    public float c1;
    /** Set once the inertia has ended. */
    public boolean inertiaStopped;

    /** Whether the view is animating on its own (no inertia then). */
    public boolean g() {
        return false;
    }

    /** Ends the inertia. */
    public void l() {
        inertiaStopped = true;
    }

    public static class Renderer {
        public boolean d;
    }

    public static class Panorama {
        public final Camera camera = new Camera();

        /** The panorama's camera. */
        public Camera Q() {
            return camera;
        }
    }

    public static class Camera {
        public float yaw;
        public float pitch;

        /** Turns the camera by the move from start to end. */
        public void r0(Object sender, PointF start, PointF end) {
            if (start == null || end == null) {
                return;
            }
            yaw += end.x - start.x;
            pitch += end.y - start.y;
        }
    }
}
