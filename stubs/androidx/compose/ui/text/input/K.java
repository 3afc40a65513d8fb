// Stand-in for Compose's TransformedText under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.AnnotatedString;

/** A text after a visual transformation, with its offset mapping. */
public class K {
    public final AnnotatedString text;
    public final Object offsetMapping;

    public K(AnnotatedString text, Object offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }
}
