// Stand-in for Sceneform's AndroidPreconditions (Sceneform is served by no registry in the pom): a() fails unless it
// runs on the main thread.
package com.google.ar.sceneform.utilities;

import android.os.Looper;

public final class AndroidPreconditions {
    private AndroidPreconditions() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the UI thread.");
        }
    }
}
