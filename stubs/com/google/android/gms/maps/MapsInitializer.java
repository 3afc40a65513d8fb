// Stand-in for Google Maps' MapsInitializer (play-services-maps is not served): nothing to load here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    public static synchronized int initialize(Context context) {
        initialized = context != null;
        return 0;
    }
}
