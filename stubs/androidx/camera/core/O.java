// Stand-in for CameraX's Logger under its R8 name (CameraX is not in the pom): g makes a tag, f logs at a level.
package androidx.camera.core;

import android.util.Log;

public final class O {
    private O() {
    }

    public static String g(String tag) {
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void f(int level, String tag) {
        Log.println(level, tag, "Failed to acquire next image.");
    }
}
