// Stand-in for Play Integrity's manager under its R8 name (no served package holds it): only the constructor the app
// calls.
package com.google.android.play.core.integrity;

import androidx.camera.core.V;
import com.google.android.play.integrity.internal.g_2;

public class j_2 {
    public final V context;
    public final g_2 baseProvider;
    public final q requestHandler;
    public final m defaults;

    public j_2(V context, g_2 baseProvider, q requestHandler, m defaults) {
        this.context = context;
        this.baseProvider = baseProvider;
        this.requestHandler = requestHandler;
        this.defaults = defaults;
    }
}
