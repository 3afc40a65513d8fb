// Stand-in for Compose's MeasureResult under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.layout;

public interface B {
}
