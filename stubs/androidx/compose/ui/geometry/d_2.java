// Stand-in for Compose's Offset under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.geometry;

public final class d_2 {
    /** Offset.Zero, packed. */
    public static final long c = 0L;

    private d_2() {
    }
}
