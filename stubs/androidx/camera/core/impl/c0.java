// Stand-in for CameraX's ReadableConfig under its R8 name (no served package holds it here): only the members the app calls.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

/** Options by key; j gives an option or the default. */
public class c0 {
    public final Map<Object, Object> options = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T j(Object key, T defaultValue) {
        return options.containsKey(key) ? (T) options.get(key) : defaultValue;
    }
}
