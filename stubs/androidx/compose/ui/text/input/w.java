// Stand-in for Compose's OffsetMapping under its R8 name (no served package holds it here): only the members the app calls.
package androidx.compose.ui.text.input;

public interface w {
    /** The identity mapping holder. */
    final class a_2 {
        public static final w a = new w() {
        };

        private a_2() {
        }
    }
}
