// Stand-in for Compose's colour-space transfer function under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.graphics.colorspace;

public interface h_2 {
    double i(double x);
}
