// Stand-in for Compose's TransformScope under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.foundation.gestures;

public interface A {
    /** Applies a zoom, rotation and packed pan offset. */
    void a(float zoom, float rotation, long pan);
}
