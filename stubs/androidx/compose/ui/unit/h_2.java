// Stand-in for Compose's DpSize factory under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.unit;

public final class h_2 {
    private h_2() {
    }

    public static long b(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
