// Stand-in for Compose's Size factory under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.geometry;

public final class k_2 {
    private k_2() {
    }

    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
