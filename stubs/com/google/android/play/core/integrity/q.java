// Stand-in for Play Integrity's request handler under its R8 name (no served package holds it): only the constructor
// the app calls.
package com.google.android.play.core.integrity;

import androidx.camera.core.V;

public class q {
    public final V context;
    public final m defaults;

    public q(V context, m defaults) {
        this.context = context;
        this.defaults = defaults;
    }
}
