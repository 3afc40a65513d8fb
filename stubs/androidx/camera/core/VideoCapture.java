// Stand-in for camera-core's legacy VideoCapture (camera-core is not in the pom): t_2 is its video thread, D() releases
// the audio input, F_2 is the camera surface and E(removeFromSession) releases it.
package androidx.camera.core;

import android.os.HandlerThread;

public class VideoCapture {
    public final HandlerThread t_2 = new HandlerThread("CameraX-video encoding thread");
    public Object F_2;
    public boolean audioReleased;

    public void D() {
        audioReleased = true;
    }

    public void E(boolean removeFromSession) {
        F_2 = null;
    }
}
