// Stand-in for Compose's TextUnitType under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.unit;

public final class t {
    /** The Sp type. */
    public static final long c = 0x100000000L;

    private t() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
