// Stand-in for Compose's VisualTransformation under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.AnnotatedString;

public interface L {
    K a(AnnotatedString text);
}
