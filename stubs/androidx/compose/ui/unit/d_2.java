// Stand-in for Compose's Density under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.unit;

public interface d_2 {
    /** Dp to px. */
    float f1(float dp);

    /** Px to dp. */
    float h0(float px);

    /** A packed sp value to dp. */
    float D(long sp);
}
