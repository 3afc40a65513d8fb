// Stand-in for Compose's TextUnit under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.unit;

/** A packed text unit. */
public class u {
    /** TextUnit.Unspecified. */
    public static final long c = 0L;

    public final long packedValue;

    public u(long packedValue) {
        this.packedValue = packedValue;
    }
}
