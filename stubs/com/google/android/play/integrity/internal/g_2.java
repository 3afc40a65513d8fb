// Stand-in for Play Integrity's lazy provider wrapper under its R8 name (no served package holds it): only the
// members the app calls.
package com.google.android.play.integrity.internal;

/** Wraps a provided object once; get() hands it out. */
public class g_2 {
    private final Object value;

    private g_2(Object value) {
        this.value = value;
    }

    public static g_2 b(Object value) {
        return value instanceof g_2 ? (g_2) value : new g_2(value);
    }

    public Object get() {
        return value;
    }
}
