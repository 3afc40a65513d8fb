// Stand-in for CameraX's ImageCapture (camera-core is not served here): only the saved-file result the app reads.
package androidx.camera.core;

import android.net.Uri;

public class ImageCapture {

    public static class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }
}
