// Stand-in for Compose's DragScope under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.foundation.gestures;

public interface b_2 {
    void a(float delta, float velocity);
}
