// Stand-in for Compose's Size under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.geometry;

/** A size packed into a long: width in the high 32 bits and height in the low 32, as float bits. */
public final class j_2 {
    /** Size.Unspecified. */
    public static final long d = 0x7fc000007fc00000L;

    private j_2() {
    }

    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
