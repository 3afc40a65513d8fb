// Stand-in for Compose's TextUnit accessors under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.unit;

public final class s {
    private s() {
    }

    /** The unit type bits of a packed text unit. */
    public static long b(long value) {
        return value & 0xff00000000L;
    }
}
