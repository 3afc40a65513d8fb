// Stand-in for the Play Integrity context holder that R8 merged under this CameraX name (no served package holds it):
// only the constructor the app calls.
package androidx.camera.core;

import android.content.Context;

/** Holds the application context for the integrity providers; kind names the merged role. */
public class V {
    public final Context context;
    public final int kind;

    public V(Context context, int kind) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.kind = kind;
    }
}
