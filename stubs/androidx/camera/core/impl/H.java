// Stand-in for CameraX's ImageReaderProxy under its R8 name (no served package holds it here): only the members the app calls.
package androidx.camera.core.impl;

/** An image reader: f() takes its latest image, which the caller closes. */
public interface H {
    AutoCloseable f();

    /** The next image in the queue (acquireNextImage), null when there is none. */
    androidx.camera.core.K d();

    /** The most images the reader holds at once. */
    int c();

    /** Told when the reader has a new image. */
    interface a_2 {
        void e(H reader);
    }
}
