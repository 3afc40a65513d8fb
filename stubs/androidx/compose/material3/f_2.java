// Stand-in for Material3's drag scope under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.material3;

public interface f_2 {
    void a(float delta, float velocity);
}
