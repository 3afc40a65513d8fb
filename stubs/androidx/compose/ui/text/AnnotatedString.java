// Stand-in for Compose's AnnotatedString under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.text;

/** A text with its (here unused) span styles. */
public class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
