// Stand-in for Compose's Animation under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.animation.core;

public interface c_2 {
    /** The animation's duration in nanoseconds. */
    long c();
}
