// Stand-in for Compose's recompose scope under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.runtime;

public interface f0 {
}
