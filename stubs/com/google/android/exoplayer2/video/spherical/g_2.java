// Stand-in for ExoPlayer's SphericalGLSurfaceView under its R8 name g_2 (the served class keeps these fields private):
// a holds the video surface listeners, g the surface texture and h the surface made from it.
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public class g_2 {
    public final CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener> a = new CopyOnWriteArrayList<>();
    @Nullable public SurfaceTexture g;
    @Nullable public Surface h;
}
